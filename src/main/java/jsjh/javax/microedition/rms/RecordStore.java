package jsjh.javax.microedition.rms;

import com.renraro.jiangsijinghun.BFFAActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * MIDP's record store: records numbered from 1, kept in a file of the app's private storage that
 * each change rewrites, so they outlive the process.
 */
public class RecordStore {
	private final File file;
	/**
	 * Record number n is at index n - 1.
	 */
	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	/** The store of that name; null where there is none and create is false. */
	public static RecordStore openRecordStore(String name, boolean create) {
		RecordStore rs = new RecordStore(new File(BFFAActivity.bffa.getFilesDir(), name + ".rms"));
		if (!rs.file.exists()) {
			if (!create) {
				return null;
			}
			// A new store is written with zero records, so the read below finds its count.
			rs.save();
		}
		try (DataInputStream in = new DataInputStream(new FileInputStream(rs.file))) {
			// The file layout is a record count, then each record's length and bytes, as
			// DataOutputStream's big-endian ints.
			for (int n = in.readInt(); n > 0; n--) {
				byte[] record = new byte[in.readInt()];
				in.readFully(record);
				rs.records.add(record);
			}
		} catch (IOException e) {
			// Failures surface unchecked, so callers declare nothing.
			throw new UncheckedIOException(e);
		}
		return rs;
	}

	/** Adds a record and gives its number. */
	public int addRecord(byte[] data, int offset, int count) {
		// The data is copied, so later changes to the caller's array do not reach the record.
		records.add(Arrays.copyOfRange(data, offset, offset + count));
		save();
		// The new record's number is the new size; the first record is 1.
		return records.size();
	}

	public void setRecord(int id, byte[] data, int offset, int count) {
		// An id outside 1..size throws IndexOutOfBoundsException.
		records.set(id - 1, Arrays.copyOfRange(data, offset, offset + count));
		save();
	}

	public byte[] getRecord(int id) {
		// The clone keeps callers from changing the stored bytes.
		return records.get(id - 1).clone();
	}

	/** Every change is already written. */
	public void closeRecordStore() {
	}

	private void save() {
		// FileOutputStream truncates, so the whole file is rewritten each time.
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeInt(records.size());
			for (byte[] record : records) {
				out.writeInt(record.length);
				out.write(record);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
