/*
 * Saves the buddy group list to a record store and rebuilds BuddyNode arrays from tagged records.
 * getInstance opens the store once and reads the owner id and count from records 1 and 2. save
 * writes group and buddy names as tagged records, plus the owner, the count and the entry total.
 * load reads that total, splits record 4 into tag, length and data entries, and hands them to
 * buildBuddies, which other callers can also use with detail fields. Saved data is returned only
 * while the current platform user matches the stored owner.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;

// Record layout: 1 = owner user id, 2 = stored count, 3 = number of entries, 4 = serialized buddy data.
public class BuddyStore
{
   private static final String RECORD_NAME = "olabuddylist314";
   /**
    * Opened by the constructor, save and load, each of which passes it to Labels.close in its
    * finally block.
    */
   private RecordStore store;
   private static BuddyStore instance;
   /**
    * Owner of the saved list; "nil" when fewer than four records exist, which load treats as
    * nothing saved.
    */
   private String userId;
   /**
    * Count passed to the last save or read from record 2; getCount shows it only to the owner.
    */
   private int count;

   static
   {
      Static.regClass(34);
      cinitclone();
   }

   /**
    * Opens the store only if it is listed, or creates it when no store exists at all; every
    * failure is swallowed, so getInstance always gets an instance, possibly with userId still
    * null.
    */
   private BuddyStore()
   {
      try
      {
         final String[] names = RecordStore.listRecordStores();
         if(!Labels.isEmpty(names))
         {
            for(int i = 0; i < names.length; i++)
            {
               if(names[i].equals(RECORD_NAME))
               {
                  store = RecordStore.openRecordStore(RECORD_NAME, false);
                  loadRecords();
                  return;
               }
            }
         }
         else
         {
            store = RecordStore.openRecordStore(RECORD_NAME, true);
            loadRecords();
         }
      }
      catch(Throwable e) {}
      finally
      {
         Labels.close(store);
      }
   }

   /**
    * Owner and count are read only when all four records exist; otherwise they default to "nil"
    * and 0. With a null store both fields stay unset.
    */
   private void loadRecords() throws Exception
   {
      if(store == null)
      {
         return;
      }
      if(store.getNumRecords() >= 4)
      {
         userId = Labels.decodeString(store.getRecord(1));
         count = IntCodec.decode(store.getRecord(2));
      }
      else
      {
         count = 0;
         userId = "nil";
      }
   }

   /**
    * The first call opens and reads the store; later calls reuse that instance until clears runs.
    */
   public static BuddyStore getInstance()
   {
      if(instance == null)
      {
         instance = new BuddyStore();
      }
      return instance;
   }

   /**
    * A list saved under another account reports 0 here.
    */
   public int getCount()
   {
      if(Platform.getInstance().userId.equals(userId))
      {
         return count;
      }
      return 0;
   }

   /**
    * Only nodes of type 0 are written: a tag-21 name, then tag 7 and tag 22 for each non-null
    * item. entries counts these writes, e.g. one group with three items gives 1 + 2 * 3 = 7, and
    * load later reads exactly that many headers from record 4. count and userId change in memory
    * before any write, even if writing later fails.
    */
   public void save(final BuddyNode[] nodes, final int count)
   {
      if(nodes == null || nodes.length == 0)
      {
         return;
      }
      this.count = count;
      userId = Platform.getInstance().userId;
      final RecordWriter writer = new RecordWriter();
      int entries = 0;
      for(int i = 0; i < nodes.length; i++)
      {
         final BuddyNode node = nodes[i];
         if(node.getType() == 0)
         {
            writer.write((short)21, node.getName());
            entries++;
            final BuddyItem[] items = node.getItems();
            if(items != null)
            {
               for(int j = 0; j < items.length; j++)
               {
                  if(items[j] != null)
                  {
                     // The cast means every non-null item in a type-0 node must be a BuddyEntry,
                     // or this throws ClassCastException.
                     final BuddyEntry entry = (BuddyEntry)items[j];
                     writer.write((short)7, entry.getName());
                     writer.write((short)22, entry.getDisplayName());
                     entries += 2;
                  }
               }
            }
         }
      }
      // With no groups written, nothing is stored, though the in-memory owner and count have
      // already changed.
      if(entries == 0)
      {
         return;
      }
      try
      {
         store = RecordStore.openRecordStore(RECORD_NAME, true);
         // An existing store is overwritten in place at ids 1 to 4; a new store gets four
         // addRecord calls in layout order, because a fresh store numbers its records from 1.
         if(store.getNumRecords() > 0)
         {
            byte[] recordBytes = writer.toBytes();
            // A null body becomes one byte so that record 4 still exists.
            if(recordBytes == null)
            {
               recordBytes = new byte[1];
            }
            store.setRecord(4, recordBytes, 0, recordBytes.length);
            byte[] userBytes = userId.getBytes("UTF-8");
            // Falls back to the default encoding if UTF-8 yields no bytes.
            if(userBytes == null || userBytes.length == 0)
            {
               userBytes = userId.getBytes();
            }
            store.setRecord(1, userBytes, 0, userBytes.length);
            byte[] countBytes = IntCodec.encode(this.count);
            store.setRecord(2, countBytes, 0, countBytes.length);
            byte[] entryBytes = IntCodec.encode(entries);
            store.setRecord(3, entryBytes, 0, entryBytes.length);
         }
         else
         {
            byte[] userBytes = userId.getBytes("UTF-8");
            if(userBytes == null || userBytes.length == 0)
            {
               userBytes = userId.getBytes();
            }
            store.addRecord(userBytes, 0, userBytes.length);
            byte[] countBytes = IntCodec.encode(this.count);
            store.addRecord(countBytes, 0, countBytes.length);
            byte[] entryBytes = IntCodec.encode(entries);
            store.addRecord(entryBytes, 0, entryBytes.length);
            byte[] recordBytes = writer.toBytes();
            if(recordBytes == null)
            {
               recordBytes = new byte[1];
            }
            store.addRecord(recordBytes, 0, recordBytes.length);
         }
      }
      catch(Throwable e) {}
      finally
      {
         Labels.close(store);
      }
   }

   /**
    * Returns nodes untouched when nothing was saved, the owner differs, the store is empty or
    * anything throws. Returns null when record 3 is shorter than two bytes or holds zero, or when
    * record 4 ends before all entries are read. Otherwise the saved groups are appended to nodes
    * by buildBuddies, without detail fields.
    */
   public BuddyNode[] load(final BuddyNode[] nodes)
   {
      if(userId == null || userId.equals("nil"))
      {
         return nodes;
      }
      if(!Platform.getInstance().userId.equals(userId))
      {
         return nodes;
      }
      try
      {
         store = RecordStore.openRecordStore(RECORD_NAME, false);
         if(store.getNumRecords() > 0)
         {
            final byte[] record = store.getRecord(3);
            if(record == null || record.length < 2)
            {
               return null;
            }
            final int entries = IntCodec.decode(record);
            if(entries == 0)
            {
               return null;
            }
            final byte[] body = store.getRecord(4);
            final ByteArrayInputStream stream = new ByteArrayInputStream(body);
            final RecordReader reader = new RecordReader();
            final StoredRecord[] stored = new StoredRecord[entries];
            for(int i = 0; i < stored.length; i++)
            {
               // Each entry: 1 byte tag followed by a 4 byte length, then the data.
               final byte[] header = new byte[5];
               if(readFully(stream, header) < 0)
               {
                  return null;
               }
               final short tag = (short)IntCodec.decodeUnsignedByte(header[0]);
               final byte[] data = new byte[IntCodec.decodeInt(header[1], header[2], header[3], header[4])];
               if(readFully(stream, data) < 0)
               {
                  return null;
               }
               stored[i] = new StoredRecord();
               stored[i].tag = tag;
               stored[i].bytes = data;
            }
            // Records are handed to the reader in the order they were saved, which is the order
            // buildBuddies walks them.
            reader.records = stored;
            return buildBuddies(reader, nodes, false);
         }
         return nodes;
      }
      catch(Throwable e) {}
      finally
      {
         Labels.close(store);
      }
      return nodes;
   }

   /**
    * Fills buffer completely, or returns -1 if the stream ends first. An empty array returns 0 at
    * once.
    */
   private int readFully(final InputStream stream, final byte[] buffer) throws IOException
   {
      int i;
      int read;
      for(i = 0; i < buffer.length; i += read)
      {
         read = stream.read(buffer, i, buffer.length - i);
         if(read < 0)
         {
            return -1;
         }
      }
      return i;
   }

   /**
    * Copies the existing nodes to the front of a new array, then appends one node per tag-21
    * record. The span from one tag-21 index to the next bounds that group's flag and tag-7
    * lookups, and each tag-7 index to the next bounds that entry's fields. E.g. two existing nodes
    * and three groups give a five-slot array, which is sorted before it is returned; with no nodes
    * and no groups the result is null.
    */
   public static BuddyNode[] buildBuddies(final RecordReader reader, final BuddyNode[] nodes, final boolean detailed)
   {
      final int groupCount = reader.count((short)21);
      final int existing = nodes != null ? nodes.length : 0;
      final int total = groupCount + existing;
      BuddyNode[] result = null;
      if(total > 0)
      {
         byte flag1 = 0;
         byte flag2 = 0;
         byte flag3 = 0;
         byte flag4 = 0;
         String title = null;
         long lastSeen = 0L;
         result = new BuddyNode[total];
         if(existing > 0)
         {
            for(int k = 0; k < existing; k++)
            {
               result[k] = nodes[k];
            }
         }
         int index = reader.firstIndex((short)21, 0);
         for(int n = existing; n < total; n++)
         {
            int previous = index;
            index = reader.nextIndex((short)21, previous);
            final String name = reader.getStringAt(previous);
            result[n] = new BuddyNode(name);
            // A group without a tag-20 byte gets flags 0.
            final byte flags = reader.getByte((short)20, previous, index, (short)0);
            result[n].setFlags(flags);
            final int entryCount = reader.countInRange((short)7, previous, index);
            if(entryCount > 0)
            {
               final BuddyEntry[] entries = new BuddyEntry[entryCount];
               int entryIndex = reader.nextIndex((short)7, previous);
               for(int entryIdx = 0; entryIdx < entryCount; entryIdx++)
               {
                  final int entryPrev = entryIndex;
                  entryIndex = reader.nextIndex((short)7, entryPrev);
                  // Entry names are lowercased, and a missing tag-22 display name falls back to
                  // that lowercased name.
                  final String entryName = reader.getStringAt(entryPrev).toLowerCase();
                  entries[entryIdx] = new BuddyEntry();
                  entries[entryIdx].setName(entryName);
                  String displayName = reader.getString((short)22, entryPrev, entryIndex);
                  if(displayName == null)
                  {
                     displayName = entryName;
                  }
                  entries[entryIdx].setDisplayName(displayName);
                  // Reset for each entry so that no value from the previous entry carries over
                  // when detailed is false or a field is missing.
                  flag1 = 0;
                  flag2 = 0;
                  flag3 = 0;
                  flag4 = 0;
                  title = null;
                  // lastSeen is read in both modes; the fields below it are read only when
                  // detailed is true.
                  lastSeen = reader.getLong((short)58, entryPrev, entryIndex, 0L);
                  if(detailed)
                  {
                     flag4 = reader.getByte((short)62, entryPrev, entryIndex, flag4);
                     final int code = reader.getInt((short)12, entryPrev, entryIndex);
                     // Flags three, one and two are read only for a non-negative tag-12 value;
                     // flag3 comes from getByteAt with that value.
                     if(code >= 0)
                     {
                        flag3 = reader.getByteAt(code, flag3);
                        flag1 = reader.getByte((short)45, entryPrev, entryIndex, (byte)0);
                        flag2 = reader.getByte((short)38, entryPrev, entryIndex, (byte)0);
                     }
                     title = reader.getString((short)13, entryPrev, entryIndex);
                  }
                  entries[entryIdx].setFlagOne(flag1);
                  entries[entryIdx].setFlagTwo(flag2);
                  entries[entryIdx].setFlagThree(flag3);
                  entries[entryIdx].setFlagFour(flag4);
                  entries[entryIdx].setTitle(title);
                  entries[entryIdx].lastSeen = lastSeen;
                  entries[entryIdx].setRank((short)0);
                  entries[entryIdx].refresh();
               }
               result[n].setBuddies(entries);
            }
         }
         sortBuddies(result);
      }
      return result;
   }

   // Insertion sort by name; each preceding node of type 1 raises the lower bound of the sorted range.
   private static void sortBuddies(final BuddyNode[] nodes)
   {
      int sorted = 0;
      for(int pos = 1; pos < nodes.length; pos++)
      {
         // E.g. if nodes[0] is type 1, sorted becomes 1 and no later swap can move anything into
         // slot 0.
         if(nodes[pos - 1].getType() == 1)
         {
            sorted++;
         }
         else
         {
            for(int cur = pos; cur > sorted && nodes[cur].getName().compareTo(nodes[cur - 1].getName()) < 0; cur--)
            {
               final BuddyNode tmp = nodes[cur - 1];
               nodes[cur - 1] = nodes[cur];
               nodes[cur] = tmp;
            }
         }
      }
   }

   public static void cinitclone() {}

   /**
    * Drops the singleton so the next getInstance reopens the store and rereads the owner and
    * count.
    */
   public static void clears()
   {
      instance = null;
   }
}
