/*
 * Persists the current user's buddy list in the RMS record store "olabuddylist314" as four
 * records: owner name, a saved int value, an entry count and a serialized entry tree. The
 * constructor reads owner and value once; getSavedValue and loadBuddies use stored data only when
 * the owner matches Platform's current userName. saveBuddies encodes type-0 buddies and their
 * properties with a RecordWriter, and loadBuddies splits the tree back into entries for
 * buildBuddies, which appends them after the session buddies and sorts by name. Each method that
 * opens the store passes it to RecordUtil.close in a finally block.
 */
package app.buddy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;

import unnamed.IntCodec;

// Singleton that keeps the buddy list of the current user in a record store.
public class BuddyListStore {
    /**
     * Reassigned by each open and handed to RecordUtil.close before the method returns, so the
     * same field is reused across calls.
     */
    private RecordStore store;
    
	private static BuddyListStore instance;
	
	// user that saved the list
	private String ownerName;
	/**
	 * Int kept in record 2; getSavedValue hides it from any user but the owner.
	 */
	private int savedValue;

	static {
		Static.regClass(34);
		cinitclone();
	}

	/**
	 * Created on first call and reused until clears drops it; the next call then reopens the store
	 * and rereads the header.
	 */
	public static BuddyListStore getInstance() {
		if(instance == null)
			instance = new BuddyListStore();
		return instance;
	}
    
    private BuddyListStore() {
        try {
        	String [] packages = RecordStore.listRecordStores();
        	// When other stores exist, this one is only opened if present, never created; if
        	// absent, store and ownerName stay null, which loadBuddies treats as nothing saved.
        	if(!RecordUtil.isEmpty(packages)) {
	        	for(int i = 0; i < packages.length; i++) {
	        		if(packages[i].equals("olabuddylist314")) {
	        			store =  RecordStore.openRecordStore("olabuddylist314", false);
	        			loadHeader();
	        			break;
	        		}
	        		
	        	}
        	}
        	else {
        		// No stores at all: this one is created empty, so loadHeader finds fewer than four
        		// records and sets the defaults.
        		store =  RecordStore.openRecordStore("olabuddylist314", true);
        		loadHeader();
        	}
        }
        catch(Throwable t) {
        	// store not available, keep the defaults
        }
        finally {
        	RecordUtil.close(store);
        }
    	
    }
    
    private void loadHeader() throws Exception {
    	
    	if(store == null) {
    		return;
    	}
    	

		// Records 1 to 4 are the header ids below; with fewer than four, savedValue becomes 0 and
		// ownerName the marker "nil".
		if(store.getNumRecords()>=4) {
			ownerName = RecordUtil.decodeString(store.getRecord(HEADER_OWNERID));
			savedValue = IntCodec.decode(store.getRecord(HEADER_SAVEDVALUE));
			
		}
		else {
			savedValue = 0;
			ownerName = "nil";
			
		}
    }
    
    public int getSavedValue() {
    	
    	// Returns the stored value only to the user who saved it; anyone else, or no save yet
    	// (owner "nil" or null), gets 0.
    	if(Platform.getInstance().userName
    			.equals(ownerName)) {
    		return savedValue;
    	}
    	else {
    		return 0;
    	}
    	
    }
    
    public void saveBuddies(Buddy buddies[], int savedValue) {
    	
    	// A null or empty list returns before any field or record changes.
    	if(buddies == null || buddies.length == 0) {
    		return;
    	}
    	
    	// savedValue and ownerName change in memory before the numEntry check, so they hold the
    	// new values even when nothing is written to the store.
    	this.savedValue = savedValue;
    	
		ownerName = Platform.getInstance().userName
				;
		
		RecordWriter writer = new RecordWriter();
		Buddy currentItem;
		int numEntry = 0;
		for(int i = 0; i < buddies.length; i++) {
			currentItem = buddies[i];
			
			// Only type-0 buddies are written; others are skipped along with their attributes.
			if(currentItem.getType() == 0) {
				++numEntry;
				writer.put(BUDDYLIB_SEL_NAME, currentItem.getName());
			}
			else {
				
				continue;
			}
			Attribute[] attributes = currentItem.getAttributes();
			if(attributes != null) {
				for(int j = 0; j < attributes.length; j++) {
					if(attributes[j] != null) {
						// Each non-null attribute is cast to Property and stored as a name entry
						// followed by a value entry.
						Property property = (Property)attributes[j];
						writer.put(BUDDYLIB_SEL_ATTRIBUTE, property.getName());
						writer.put(BUDDYLIB_SEL_VALUE, property.getValue());
						// numEntry counts one entry per buddy name and two per attribute; e.g. two
						// type-0 buddies, one with two attributes, give 1 + 4 + 1 = 6. loadBuddies
						// reads back exactly this many entries, so it must match the number of put
						// calls.
						numEntry = numEntry + 2;
					}
				}
			}
		}
		
		if(numEntry == 0) {
			// nothing to write, keep the stored list
			return;
		}
		
    	try {
		
    	
    	// Opened with create true, so a missing store is created here and filled by the else
    	// branch below.
    	store =  RecordStore.openRecordStore("olabuddylist314", true);
    	
   	 	// Existing store: records 1 to 4 are overwritten in place, which needs all four ids to
   	 	// exist; a missing id makes setRecord throw and the catch ends the save.
   	 	if(store.getNumRecords()>0) {
   	 		
   	 		
   	 		
   	 		
   	 	    byte[] bytes = writer.toByteArray();
			if(bytes == null) {
				// A null tree is replaced by a single zero byte.
				bytes = new byte[1];
			}

			
    	    //write tree
    	    store.setRecord(HEADER_TREE, bytes, 0, bytes.length);
  
  
    	    //write owner name
			byte[] bytesOwner = ownerName.getBytes("UTF-8");
			
			// Falls back to the platform default encoding when the UTF-8 bytes come back empty.
			if(bytesOwner == null || bytesOwner.length == 0) {
				bytesOwner = ownerName.getBytes();
			}
   
    	    
			store.setRecord(HEADER_OWNERID, bytesOwner, 0, bytesOwner.length);
    	    
    	    //write saved value
			byte[] bytesSV = IntCodec.encode(this.savedValue);
    	    store.setRecord(HEADER_SAVEDVALUE, bytesSV, 0, bytesSV.length);
    	  
       	    //write entry count in header
    	    byte[] bytesNB = IntCodec.encode(numEntry);
    	    store.setRecord(HEADER_TOTALPROPERTIES, bytesNB, 0, bytesNB.length);
       	    
    	}
    	else {
   	    
   	    //write owner name
			byte[] bytesOwner = ownerName.getBytes("UTF-8");
			
			if(bytesOwner == null || bytesOwner.length == 0) {
				bytesOwner = ownerName.getBytes();
			}
			// addRecord hands out ids in increasing order, starting at 1 in a new store, so owner,
			// saved value, count and tree must be added in exactly this order to land on
			// HEADER_OWNERID through HEADER_TREE.
			store.addRecord(bytesOwner, 0, bytesOwner.length);
    	    
    	    //write saved value
			byte[] bytesSV = IntCodec.encode(this.savedValue);
    	    store.addRecord(bytesSV, 0, bytesSV.length);
    	  
       	    //write entry count in header
    	    byte[] bytesNB = IntCodec.encode(numEntry);
    	    store.addRecord(bytesNB, 0, bytesNB.length);
   	    
    	  //write tree 
			byte[] bytes = writer.toByteArray();
			if(bytes == null) {
				bytes = new byte[1];
			}
			
    	    store.addRecord(bytes, 0, bytes.length);
   	 		
   	 }
    	
    	
    	}
    	catch(Throwable t) {
    		// saving failed, nothing else to do
    	}
    	finally {
    		RecordUtil.close(store);
    	}
    }

    
    public Buddy[] loadBuddies(Buddy [] currentSessionBuddy) {
    	// No header read, or the "nil" marker: the session list is returned as given.
    	if(ownerName == null || ownerName.equals("nil")) {
    		// nothing to load at all! 
    		return currentSessionBuddy;
    	}
    	
		// A list saved by another user is ignored.
		if(!Platform.getInstance().userName
				.equals(ownerName)) {
		// stored list belongs to another user
			return currentSessionBuddy;
		}
		
		try {
		
			store =  RecordStore.openRecordStore("olabuddylist314", false);
		
			
			if(store.getNumRecords()>0) {
				byte[] bytesNB = store.getRecord(HEADER_TOTALPROPERTIES);
				// A missing or short count record, or a zero count, returns null instead of the
				// session list.
				if(bytesNB==null || bytesNB.length<2) {
					return null;
				}
				int entryCount = IntCodec.decode(bytesNB);
				if(entryCount==0) {
					return null;
				}
				
				byte[] bytesT = store.getRecord(HEADER_TREE);
				ByteArrayInputStream in = new ByteArrayInputStream(bytesT);
				
				RecordReader reader = new RecordReader();
				
				// Splits the tree into entryCount entries, each a 5-byte header then length data
				// bytes; e.g. a count of 6 reads six header-and-data pairs in order. A stream that
				// ends early returns null.
				RecordEntry[] propEntries = new RecordEntry[entryCount];
				for(int i = 0; i < propEntries.length; i++) {
					// entry header: 1 byte type, 4 bytes length
					byte[] header = new byte[5];
					if(readFully(in,header) <0) {
						return null;
					}
					int type = IntCodec.decodeUnsignedByte(
							header[0]);
					int length = IntCodec.decodeInt( header[1], header[2], header[3], header[4]);
					// A negative decoded length throws here; the catch swallows it and the method
					// falls through to returning the session list.
					byte[] data = new byte[length];
					if(readFully(in,data)<0) {
						return null;
					}
					propEntries[i] = new RecordEntry();
					propEntries[i].type = (short)type;
					propEntries[i].data = data;
				}
				
				reader.entries = propEntries;
				// forOffline is false, so only names, values, status and expiry are restored from
				// the saved list.
				return buildBuddies(reader, currentSessionBuddy, false);
			}
			
			
			
		}
		catch(Throwable t) {
			// fall back to the session buddies
		}
		finally {
			// Runs on every return path above as well, including the early null returns.
			RecordUtil.close(store);
		}
		
		// Reached when the store has no records or reading threw.
		return currentSessionBuddy;
		
    }
    
    
    /**
     * InputStream.read may return fewer bytes than asked, so this loops until data is full; end of
     * stream first returns -1 and the caller drops the partial bytes.
     */
    private int readFully(InputStream in, byte[] data) throws IOException {
    	
    	int total = 0;
    	while(total<data.length) {
    		int len = in.read(data,total,(data.length-total));
    		if(len<0) {
    			return -1;
    		}
    		total = total + len;
    	}
    	
    	return total;
    }
    
	/**
	 * Builds one array with the session buddies first, copied by reference, then one new Buddy per
	 * stored name entry; e.g. 2 session and 3 stored names give a length-5 array with stored
	 * buddies at 2 to 4. With no buddies at all it returns null; otherwise the whole array is
	 * sorted.
	 */
	public static Buddy[] buildBuddies(RecordReader reader,
			Buddy[] currentSessionBuddy, boolean forOffline) {
	   	// count the stored buddies
    	int noBuddies = reader.count(BUDDYLIB_SEL_NAME);
    	int noSessionBuddies = 0;
    	if(currentSessionBuddy != null) {
    		noSessionBuddies = currentSessionBuddy.length;
    	}
    	noBuddies += noSessionBuddies;
    	Buddy[] buddies = null;
    	if(noBuddies > 0) {
    		buddies = new Buddy[noBuddies];
    		// session buddies come first
    		if(noSessionBuddies > 0) {
    			for(int i = 0; i < noSessionBuddies; i++) {
    				buddies[i] = currentSessionBuddy[i];
    			}
    		}
    	    
	    	final short SELECTOR_NICK = BUDDYLIB_SEL_NAME;
	    	final short SELECTOR_PROPERTY = BUDDYLIB_SEL_ATTRIBUTE;
	    	int buddyPos = 0;
	    	int buddyStop = 0;
	    	int propertyPos = 0;
	    	int propertyStop = 0;
	    	String buddyName = null;
	    	Property[] buddyProperties = null;
	    	Property buddyProperty = null;
	    	int propertyCount = 0;
	    	String propertyName = null;
	    	String propertyValue = null;
	    	// Each stored buddy spans from its name entry up to buddyStop, the index nextIndex
	    	// gives for the following name; status and properties are only looked for inside that
	    	// span.
	    	buddyPos = reader.indexOf(SELECTOR_NICK,0); //initial seek
	    	//walk through buddies
	    	byte status;
	    	for(int i = noSessionBuddies; i < noBuddies; i++) {
	    		buddyStop = reader.nextIndex(SELECTOR_NICK,buddyPos);
	    		buddyName = reader.stringAt(buddyPos);
		    	//status
		    	status = reader.readStatus(
		    			(short) 20, buddyPos, buddyStop, (short) 0);
		    	buddies[i] = new Buddy(buddyName);
		    	buddies[i].setStatus(status);
		    	 
	    		//properties
		    	propertyCount = reader.countBetween(SELECTOR_PROPERTY, buddyPos, buddyStop);
		    	// A buddy with no attribute entries never gets setProperties called.
		    	if(propertyCount <= 0) {
		    		// no properties, the next buddy starts where this one stops
			    	buddyPos = buddyStop;
		    		continue;
		    	}
		    	buddyProperties = new Property[propertyCount];
		    	//property pos
	    		propertyPos = reader.nextIndex(SELECTOR_PROPERTY,buddyPos);
		    	for(int j = 0; j < propertyCount; j++) {
		    		propertyStop = reader.nextIndex(SELECTOR_PROPERTY,propertyPos);
		    		// Property names are lowercased on load; a property with no value entry gets
		    		// its name as value.
		    		propertyName = reader.stringAt(propertyPos).toLowerCase();
		    		buddyProperty = new Property();
		    		buddyProperty.setName(propertyName);
		    		propertyValue = reader.readString(BUDDYLIB_SEL_VALUE, propertyPos, propertyStop);
		    		if( propertyValue == null) {
		    			propertyValue = propertyName;
		    		}
		    		buddyProperty.setValue(propertyValue);
		    		byte flags = 0;
		    		String imageURL = null;
		    		byte position = 0;
		    		byte age = 0;
		    		byte sex = 0;
		    		// Expiry is read for every property; the fields below only when forOffline is
		    		// true, otherwise they stay 0 or null.
		    		long expire = reader.readLong( 
		    				(short) 58, propertyPos, propertyStop, 0L);
		    		if(forOffline) {
			    		
			    		flags = reader.readByte(
			    				(short) 62, propertyPos, propertyStop , flags);
			    		
			    		
			    		
			    		// Position, age and sex are only read when an entry with selector 12 lies
			    		// in this property's span.
			    		int posFlags = reader.indexBetween((short) 12, propertyPos, propertyStop);
			    		if(posFlags>=0) {
			    			position = reader.byteAt(posFlags, position);
			    			age = reader.readByte((short) 38
			    					, propertyPos, propertyStop, age);
			    			
			    			
			    			sex = reader.readByte((short) 45
			    					, propertyPos, propertyStop, sex);
			    			
	
			    		}
			    		imageURL = reader.readString(
		    				(short) 13, propertyPos, propertyStop);
		    		}
		    		
		    		buddyProperty.setSex(sex);
		    		buddyProperty.setAge(age);
		    		buddyProperty.setPosition(position);
		    		buddyProperty.setFlags(flags);
		    		buddyProperty.setImageUrl(imageURL);
		    		buddyProperty.expiry = expire;
		    		buddyProperty.setState((short)0);
		    		buddyProperties[j] = buddyProperty;
		    		// advance to next property
		    		propertyPos = propertyStop;
		    	}
		    	buddies[i].setProperties(buddyProperties);
		    	buddyPos = buddyStop;
	    	}
	    	
	    	sortBuddies(buddies);
	    	
    	}
    	
    	return buddies;
	}
	
	// sorts by name; entries of type 1 extend the fixed leading block
	private static void sortBuddies(Buddy[] buddies) {
		// Insertion sort by String.compareTo, so names order case-sensitively ("Zed" before
		// "amy"). count grows for each type-1 entry found at i-1 and bounds how far an entry moves
		// down; e.g. [type-1 "z", "b", "a"] ends as ["z", "a", "b"].
		int count=0;
    		for(int i = 1; i < buddies.length; i++) {
    			if(buddies[i-1].getType()==1) {
    				count++;
    				continue;
    			}
    			for(int j = i; (
    					j > count) && (buddies[j].getName().compareTo(buddies[j-1].getName()) < 0); j--) {
    				Buddy buddyTemp = buddies[j-1];
    				buddies[j-1] = buddies[j];
    				buddies[j] = buddyTemp;
    			}
    		}
	}
	
	// record ids in the store
    private static final int HEADER_OWNERID = 1;
    private static final int HEADER_SAVEDVALUE = 2;
    private static final int HEADER_TOTALPROPERTIES = 3;
    private static final int HEADER_TREE = 4;
    // entry selectors
    private static final short BUDDYLIB_SEL_NAME = 21;
    private static final short BUDDYLIB_SEL_VALUE = 22;
    private static final short BUDDYLIB_SEL_ATTRIBUTE = 7;
	public static void cinitclone() {
	}
	/**
	 * Drops the singleton; the next getInstance reopens the store and reloads the header.
	 */
	public static void clears() {
		instance = null;
	}
}
