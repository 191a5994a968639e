package app.buddy;

public class RankService {
}
