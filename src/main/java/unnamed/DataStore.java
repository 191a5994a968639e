package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Keyed byte store: the bytes for a key are record 1 of the record store "oladata" + key.
 */
public class DataStore
{
   private static DataStore instance;

   protected DataStore() {}

   public static DataStore getInstance()
   {
      if(instance == null)
      {
         instance = new DataStore();
      }
      return instance;
   }

   /** The stored bytes, or null when there are none. */
   public byte[] read(final String key)
   {
      RecordStore store = null;
      try
      {
         store = RecordStore.openRecordStore("oladata" + key, false);
         return store.getRecord(1);
      }
      catch(Throwable e)
      {
         return null;
      }
      finally
      {
         Labels.close(store);
      }
   }
}
