package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Persistent settings: string slots kept as one record of the record store "olasettings",
 * read at first use. Slots: 18 lock item "1"/"0", 19 startup presence "1" appear offline/"0" online,
 * 20 terms accepted "1", 21 link-exit flag ("0" when opening a link had to exit),
 * 30 egg count, 31 sound "1"/"0", 32 night mode "1"/"0", 33 volume/language choice,
 * 40 bookmarks ("name|url" lines), 50 counter.
 */
public class Statistics
{
   public static final int EGGS = 30, SOUND = 31, NIGHT = 32, VOLUME = 33, BOOKMARKS = 40, COUNTER = 50;
   private static final String STORE = "olasettings";
   public static final String[] values = new String[64];
   private static Statistics instance;

   static
   {
      defaults();
      RecordStore store = null;
      try
      {
         store = RecordStore.openRecordStore(STORE, true);
         if(store.getNumRecords() > 0)
         {
            final DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
            for(int i = in.readShort() - 1; i >= 0; i--)
            {
               final int slot = in.readShort();
               final String value = in.readUTF();
               if(slot >= 0 && slot < values.length)
               {
                  values[slot] = value;
               }
            }
         }
      }
      catch(Throwable e) {}
      Labels.close(store);
      apply();
   }

   protected Statistics() {}

   public static Statistics getInstance()
   {
      if(instance == null)
      {
         instance = new Statistics();
      }
      return instance;
   }

   /** Every slot "0", the link-exit flag and sound "1", no bookmarks; no egg count or counter yet. */
   private static void defaults()
   {
      for(int i = 0; i < values.length; i++)
      {
         values[i] = "0";
      }
      values[21] = values[SOUND] = "1";
      values[BOOKMARKS] = "";
      values[EGGS] = values[COUNTER] = null;
   }

   /** Puts the stored game and option values into GameUi (unset counts keep GameUi's own). */
   private static void apply()
   {
      if(values[EGGS] != null)
      {
         GameUi.eggCount = Integer.parseInt(values[EGGS]);
      }
      if(values[COUNTER] != null)
      {
         GameUi.counter = Integer.parseInt(values[COUNTER]);
      }
      GameUi.soundEnabled = !"0".equals(values[SOUND]);
      GameUi.nightMode = "1".equals(values[NIGHT]);
   }

   /** Writes all slots, with the current egg count, sound and night mode. */
   public void save()
   {
      values[EGGS] = String.valueOf(GameUi.eggCount);
      values[SOUND] = GameUi.soundEnabled ? "1" : "0";
      values[NIGHT] = GameUi.nightMode ? "1" : "0";
      RecordStore store = null;
      try
      {
         final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         final DataOutputStream out = new DataOutputStream(bytes);
         int n = 0;
         for(int i = 0; i < values.length; i++)
         {
            n += values[i] != null ? 1 : 0;
         }
         out.writeShort(n);
         for(int i = 0; i < values.length; i++)
         {
            if(values[i] != null)
            {
               out.writeShort(i);
               out.writeUTF(values[i]);
            }
         }
         final byte[] data = bytes.toByteArray();
         store = RecordStore.openRecordStore(STORE, true);
         if(store.getNumRecords() > 0)
         {
            store.setRecord(1, data, 0, data.length);
         }
         else
         {
            store.addRecord(data, 0, data.length);
         }
      }
      catch(Throwable e) {}
      Labels.close(store);
   }

   /** Back to the first-run values (the terms stay accepted), then written. */
   public void clear()
   {
      final String terms = values[20];
      defaults();
      values[20] = terms;
      apply();
      save();
   }

   public void addBookmark(final String name, final String url)
   {
      values[BOOKMARKS] = values[BOOKMARKS] + name + "|" + url + "\n";
      save();
   }

   public void removeBookmark(final String url)
   {
      final StringBuffer kept = new StringBuffer();
      final String[][] marks = getBookmarks();
      for(int i = 0; i < marks.length; i++)
      {
         if(!marks[i][1].equals(url))
         {
            kept.append(marks[i][0]).append('|').append(marks[i][1]).append('\n');
         }
      }
      values[BOOKMARKS] = kept.toString();
      save();
   }

   public void clearBookmarks()
   {
      values[BOOKMARKS] = "";
      save();
   }

   public boolean hasBookmarks()
   {
      return values[BOOKMARKS] != null && values[BOOKMARKS].length() > 0;
   }

   /** The stored bookmarks as {name, url} pairs, oldest first. */
   public String[][] getBookmarks()
   {
      final String all = values[BOOKMARKS] == null ? "" : values[BOOKMARKS];
      int n = 0;
      for(int i = all.indexOf('\n'); i >= 0; i = all.indexOf('\n', i + 1))
      {
         n++;
      }
      final String[][] marks = new String[n][];
      int start = 0;
      for(int k = 0; k < n; k++)
      {
         final int end = all.indexOf('\n', start);
         final String line = all.substring(start, end);
         final int bar = line.indexOf('|');
         marks[k] = new String[] { line.substring(0, bar), line.substring(bar + 1) };
         start = end + 1;
      }
      return marks;
   }
}
