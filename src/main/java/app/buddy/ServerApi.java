/*
 * Declares the server requests an implementation must provide. Every method returns void, so no
 * result comes back through these calls. Many requests end with a short index parameter, and
 * several groups share one signature and differ only in name, so the compiler cannot catch a call
 * made to the wrong member of such a group.
 */
package app.buddy;

/**
 * Requests sent to the server.
 */
public interface ServerApi {
    /**
     * login and register take plain String parameters, and register also takes an int checksum
     * between the password and the name.
     */
    void login(String Username, String Pswd);
    void sendTimed(String Text, long Time);
    void connect();
    void disconnect();
    void ping();
    void register(String Psw, int CheckSum, String Name);
    void submitEntry(String Name, String Description,String Data,boolean Legal);
    void checkVersion(short Ver);
    void setFlag(short Flag);
    /**
     * selectByName, removeByName, addByName and queryByName all take (String, short).
     */
    void selectByName(String Name, short Index);
    /**
     * sendCellsWithTitle differs from sendCells only by the byte[] title and the boolean before
     * the trailing index.
     */
    void sendCellsWithTitle(MapCell[] map, byte[] title, boolean back, short Index);
    void sendCells(MapCell[] map, short Index);
    void requestIndex(short Index);
    void sendMapData(int Index,byte[] Map);
    void sendTitled(String Text, String title);
    void sendMap(byte[] Map);
    void requestList();
    void sendProperties(Property[] map, short Index);
    void sendInsurances(Insurance[] countMap, short Index);
    void sendInsurance(Insurance Insurance, short Index);
    void updateProfile(String Name, String Gender, String Location,long Height,byte[] Header,byte Texture);
    void requestProfile();
    void removeByName(String Name,short Index);
    void addByName(String Name,short Index);
    void joinWithPassword(String Name,String Pass,short Index);
    void sendPropertyWithPassword(Property Prop,String Pass,short Index);
    void sendProperty(Property Prop,short Index);
    void renameEntry(String Text,String Name,short Index);
    void updateProperties(Property[] map,short Index);
    void requestRanking();
    void sendRanks(RankEntry[] ByName);
    /**
     * The members ending in "At" take a long first parameter before their payload, so a swapped
     * long and short still compiles where both are integral.
     */
    void sendPropertiesAt(long Index,Property[] map);
    void sendPropertyAt(long Login,Property Prop,short Index);
    void transfer(String name, long amount);
    void updateRanks(RankEntry[] Map);
    void sendNamedAt(long Index,String Name,String Detail,short level);
    void selectAt(long Map,short Index);
    /**
     * The four timer requests share the signature (String, long, short).
     */
    void startTimer(String Name,long time,short Index);
    void stopTimer(String Name,long time,short Index);
    void pauseTimer(String Name,long time,short Index);
    void resumeTimer(String Name,long time,short Index);
    void sendTimedText(String Name,long time,String Detail,short level);
    void removeProperties(Property[] map,short Index);
    void setProperties(Property[] map);
    void sendMessages(int Map,Message[] map1);
    void setWares(WareItem[] map);
    void sendWaresAt(long Map, WareItem[] map1);
    void sendItemsAndEntries(String Name,String Detail,GameItem[] map,Entry[] map1);
    void sendItemAt(GameItem Item,short Index);
    void sendItem(GameItem Item);
    void select(int Index);
    void updateItem(GameItem Item);
    void removeItem(GameItem Item);
    void setItems(GameItem[] map);
    void sendItemsAt(long Index,GameItem[] map);
    void setBounds( int Index, int Count, int Offset,int time);
    void sendInsurancesFor(String Name,short Index,Insurance[] map);
    void queryByName(String Name,short Index);
    void sendPair(String Name,String Detail);
    /**
     * Eight requests, from sendLevel through sendDraws, share the signature (String, int).
     */
    void sendLevel(String Name,int Index);
    void sendScore(String Name,int Index);
    void sendGold(String Name,int Index);
    void sendRank(String Name,int Index);
    void sendExperience(String Name,int Index);
    void sendWins(String Name,int Index);
    void sendLosses(String Name,int Index);
    void sendDraws(String Name,int Index);
    void sendArrays(String Name,int Count,int[] map,int[] map1);
    /**
     * The three key/value requests each take two String arrays.
     */
    void sendKeyValues(String[] map,String[] map1);
    void updateKeyValues(String[] map,String[] map1);
    void removeKeyValues(String[] map,String[] map1);
    void sendInsurancesNamed(Insurance[] map,String Name);
    void logout();
    void sendNamedData(String Name, byte[] map);
    void confirmItem(GameItem Item);

    void deselect(int Index);

    void updateItems(GameItem[] map);

    void updateItemsAt(long Index,GameItem[] map);

    void sendItemRange(GameItem Item, long time, long Count);

    void sendProfileAt(long Index,String Name,Profile Profile);

    void sendText(String Text);

    void refresh();

    /**
     * The array brackets come after the parameter name here, which declares the same Offer[]
     * parameter type.
     */
    void setOffers(Offer map[]);

    void requestOffers();

    void sendNamedValue(String Psw, long Index);

    void cancel();

    void sendTextAt(long Login,String Text);
    void reset();
    void sendPairAt(String Login,String Gold,long Value);
    void updateText(String Name);
    void setEnabled(String Login,boolean Gold);
    void setPage(int Index);
    void setRange(int Index, int SubIndex);

    void mergeProperties(Property[] map);

    void clear();
    /**
     * sendEvent, updateEvent, removeEvent and confirmEvent share the signature (String, short,
     * long), and sendEventRange adds a second long.
     */
    void sendEvent(String Name,short Index,long time);
    void join(String Name);

    void leave(String Name);

    void invite(String Name);

    void updateEvent(String Name, short Index, long time);
    void setTime(long Index);
    void sync();
    void sendEventRange(String Name, short Index, long start, long end);

    void removeEvent(String Name, short Index, long time);
    void confirmEvent(String Name, short Index, long time);

    void sendMatrix(String name, String matrix);
}
