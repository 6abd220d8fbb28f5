import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// class for the high-score table of Lohas game, kept in the record store
final class ScoreStore
{
	Lohas app;

	public ScoreStore(Lohas app)
	{
		this.app = app;
	}

	// read the table into the menu screen
	public final void load()
	{
		try
		{
			byte[] record = readRecord("scores");
			if (record != null)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
				// Record layout is six pairs of a name (UTF) and a score (int) in table order;
				// save writes the same.
				for (int i = 0; i < app.menuScreen.highScores.length; i++)
				{
					app.menuScreen.highScoreNames[i] = in.readUTF();
					app.menuScreen.highScores[i] = in.readInt();
				}
			}
		}
		catch (Exception ex)
		{
			// A short record keeps the slots read so far and leaves the rest as they were.
			System.out.println("Error in score loading" + ex);
		}
	}

	// sort the table best first, so slot 5 is the lowest, and write it
	public final void save()
	{
		int[] scores = app.menuScreen.highScores;
		String[] names = app.menuScreen.highScoreNames;
		// Insertion sort, best first, moving each name with its score. Equal scores are not
		// swapped, so the earlier one stays ahead.
		for (int i = 1; i < scores.length; i++)
		{
			for (int j = i; j > 0 && scores[j] > scores[j - 1]; j--)
			{
				int score = scores[j];
				scores[j] = scores[j - 1];
				scores[j - 1] = score;
				String name = names[j];
				names[j] = names[j - 1];
				names[j - 1] = name;
			}
		}
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < scores.length; i++)
			{
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			writeRecord("scores", bytes.toByteArray());
		}
		catch (Exception ex)
		{
			System.out.println("Error in score saving" + ex);
		}
	}

	// the first record of a record store, or null when there is none
	static byte[] readRecord(String storeName) throws Exception
	{
		// true creates the store when it is missing. The first record added gets ID 1, which both
		// methods use.
		RecordStore store = RecordStore.openRecordStore(storeName, true);
		byte[] record = null;
		if (store.getNumRecords() > 0)
			record = store.getRecord(1);
		store.closeRecordStore();
		return record;
	}

	// write the first record of a record store
	static void writeRecord(String storeName, byte[] record) throws Exception
	{
		RecordStore store = RecordStore.openRecordStore(storeName, true);
		// Overwriting record 1 keeps the store to a single record.
		if (store.getNumRecords() > 0)
			store.setRecord(1, record, 0, record.length);
		else
			store.addRecord(record, 0, record.length);
		store.closeRecordStore();
	}
}
