/*
 * Holds one shared nearest-neighbour scaler for int pixel arrays stored row by row; clears drops
 * it so that getInstance builds another.
 */
package unnamed;

public class ImageScaler {
  private static ImageScaler instance;

  static {
    Static.regClass(36);
    cinitclone();
  }

  public static ImageScaler getInstance() {
    if(instance == null) {
      instance = new ImageScaler();
    }
    return instance;
  }

  protected ImageScaler() {
    // Any construction replaces the shared instance.
    instance = this;
  }

  // Nearest-neighbour scaling of a sw x sh pixel array to dw x dh.
  public int[] resample(int[] src, int sw, int sh, int dw, int dh) {
    int dst[] = new int[dw * dh];
    // Indices advance by whole quotients and carry the remainders: sw = sh = 4 and dw = dh = 2
    // give stepIncr 2 and gapWidth 4, so dst takes src 0, 2, 8 and 10.
    int gapWidth = sh / dh * sw - sw;
    int gapRemain = sh % dh;
    int stepIncr = sw / dw;
    int stepRemain = sw % dw;
    int n1 = 0;
    int n0 = 0;
    int sy = 0;
    for(int dy = dh; dy > 0; dy--) {
      int sx = 0;
      for(int dx = dw; dx > 0; dx--) {
        dst[n1++] = src[n0];
        n0 += stepIncr;
        sx += stepRemain;
        if(sx >= dw) {
          sx -= dw;
          n0++;
        }
      }
      n0 += gapWidth;
      sy += gapRemain;
      if(sy >= dh) {
        sy -= dh;
        n0 += sw;
      }
    }
    return dst;
  }

  public static void cinitclone() {}

  public static void clears() {
    instance = null;
  }
}
