package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * One request or reply: an id and string fields. On the wire (length-prefixed): short id,
 * short field count, then each field as writeUTF. The named fields of the search (94), command (49),
 * upload (113) and text (114) requests are appended to the fields when set.
 */
public class Packet {
    public short id;
    public String command, name, text;
    public boolean force, exact, last;
    public int chunkCount, chunkNumber, dataLength, overwrite;
    public short dataType;
    private final Vector fields = new Vector();

    public Packet(int id) {
        this.id = (short) id;
    }

    public Packet add(String s) {
        fields.addElement(s == null ? "" : s);
        return this;
    }

    public Packet add(long n) {
        return add(String.valueOf(n));
    }

    public Packet add(boolean b) {
        return add(b ? "1" : "0");
    }

    /** Field i, or "" when missing. */
    public String get(int i) {
        return i < fields.size() ? (String) fields.elementAt(i) : "";
    }

    public int size() {
        return fields.size();
    }

    void write(DataOutputStream out) throws IOException {
        if (command != null) {
            add(command);
        }
        if (name != null) {
            add(name).add(force).add(exact);
        }
        if (text != null) {
            add(text);
        }
        if (chunkCount > 0) {
            add(chunkCount).add(chunkNumber).add(dataType).add(dataLength).add(overwrite).add(last);
        }
        command = name = text = null;
        chunkCount = 0;
        out.writeShort(id);
        out.writeShort(fields.size());
        for (int i = 0; i < fields.size(); i++) {
            out.writeUTF(get(i));
        }
        out.flush();
    }

    static Packet read(DataInputStream in) throws IOException {
        Packet p = new Packet(in.readShort());
        for (int n = in.readShort(); n > 0; n--) {
            p.add(in.readUTF());
        }
        return p;
    }
}
