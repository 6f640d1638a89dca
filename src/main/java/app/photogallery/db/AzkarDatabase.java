/*
 * Stores azkar entries and a settings record in an SQLite database through static methods that
 * share one DatabaseHelper, which init creates and openDatabase hands out for every read and
 * write. Text fields pass through escapeSql before they are written, so stored text keeps doubled
 * single quotes. Every reader passes text back through unescapeSql, and the two search methods
 * escape their terms twice to match that stored form. When the schema version rises, the helper
 * copies the first row of the old settings table into Constants.CURRENT_SELECTION as comma-joined
 * text, drops every known table and recreates the two current ones. init must run before any other
 * call, because openDatabase uses the helper without a null check.
 */
package app.photogallery.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.dua.Constants;
import app.model.LargeRecord;
import app.model.SurahEntry;

import java.util.ArrayList;

/**
 * Holds no instance state: every operation is static and goes through the single helper kept in
 * instance.
 */
public class AzkarDatabase {

	public static final String databaseName = "DB_tasbih_with_azkar";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open of a database
	 * stored at a lower version; onUpgrade's branches cover old versions 1 through 17, every
	 * version below this one.
	 */
	public static final int databaseVersion = 18;

	private static final String currentCount = "current_count";
	private static final String maxCount = "max_count";
	public static final boolean debug = false;
	public static final String logTag = "DBAdapter";
	/**
	 * Within this class, this table name and the ones up to tableAllReciting appear only in
	 * onUpgrade's drops and legacy reads; onCreate creates none of them.
	 */
	public static final String tableAudio = "table_audio";
	public static final String tableFarzUloom = "table_farz_uloom";
	public static final String tableSupplication = "table_supplication";
	public static final String tableAurad = "table_aurad";
	public static final String tableVideo = "table_video";
	public static final String tableSettings = "table_settings";
	public static final String tableTasbihSettings = "table_tasbih_settings";
	private static final String tableLastReciting = "table_last_reciting";
	private static final String tableAllReciting = "table_all_reciting";

	private static final String tableDbSettings = "table_db_settings";
	// Column Names
	private static final String settingId = "setting_id";
	private static final String settingSorting = "setting_sorting";
	private static final String settingStayAwake = "setting_stay_awake";
	private static final String settingSound = "setting_sound";
	private static final String settingVibrate = "setting_vibrate";
	private static final String settingFontSize = "setting_font_size";
	private static final String settingLanguage = "setting_language";
	private static final String settingVersion = "setting_version";
	private static final String settingAutoUpdate = "setting_auto_update";
	private static final String settingPhotoUserId = "setting_photo_user_id";
	private static final String settingVideoUserId = "setting_video_user_id";
	private static final String settingPhotoApiKey = "setting_photo_api_key";
	private static final String settingVideoApiKey = "setting_video_api_key";

	private static final String recitingId = "reciting_id";
	private static final String recitingName = "reciting_name";

	private static final String tableAzkar = "table_azkar";
	public static final String azkarId = "azkar_id";
	public static final String azkarOrder = "azkar_order";
	public static final String azkarEnglishTitle = "azkar_english_title";
	public static final String azkarUrduTitle = "azkar_urdu_title";
	public static final String azkarArabic = "azkar_arabic";
	public static final String azkarEnglishTrans = "azkar_english_trans";
	public static final String azkarUrduTrans = "azkar_urdu_trans";
	public static final String azkarAudioUrl = "azkar_audio_url";
	public static final String azkarVideoUrl = "azkar_video_url";
	public static final String azkarPrefix = "azkar_prefix";

	/**
	 * Set once by init and never cleared, not even by closeDatabase; openDatabase reads this field
	 * for every query.
	 */
	private static DatabaseHelper instance;

	/**
	 * The tables the current schema creates; onUpgrade drops these after the legacy tables so that
	 * onCreate can build them again from scratch.
	 */
	private static final String[] allTables = { tableDbSettings, tableAzkar };

	/**
	 * Column order here fixes the cursor positions 0 to 12 that getFirstSettings and
	 * readSettingsRow read by index; font size is the only integer column after the id, at
	 * position 5.
	 */
	private static final String createSettingsSql = "create table " + tableDbSettings
			+ " ("
			+ settingId+" integer primary key autoincrement, "
			+ settingSorting+" text not null, "
			+ settingStayAwake+" text not null, "
			+ settingSound+" text not null, "
			+ settingVibrate+" text not null, "
			+ settingFontSize+" integer not null, "
			+ settingLanguage+" text not null, "
			+ settingVersion+" text not null, "
			+ settingAutoUpdate+" text not null, "
			+ settingPhotoUserId+" text not null, "
			+ settingVideoUserId+" text not null, "
			+ settingPhotoApiKey+" text not null, "
			+ settingVideoApiKey+" text not null);";

	/**
	 * Column order here fixes the positions 0 to 9 that searchAzkar and searchAzkarSorted read,
	 * since their SELECT * returns columns in this order.
	 */
	private static final String createAzkarSql = "create table " + tableAzkar
			+ "(" + azkarId
			+ " integer primary key autoincrement, " + azkarOrder
			+ " integer not null, " + azkarEnglishTitle
			+ " text not null, " + azkarUrduTitle
			+ " text not null, " + azkarArabic
			+ " text not null, " + azkarEnglishTrans
			+ " text not null, " + azkarUrduTrans
			+ " text not null, " + azkarAudioUrl
			+ " text not null, " + azkarVideoUrl
			+ " text not null, " + azkarPrefix
			+ " text not null);";

	protected AzkarDatabase() {
	}

	/**
	 * Creates the helper only on the first call, so later calls with another Context are ignored;
	 * SQLiteOpenHelper doesn't open the file here but on the first getWritableDatabase.
	 */
	public static void init(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
	}

	/**
	 * DatabaseUtils.sqlEscapeString doubles each single quote and wraps the result in quotes, and
	 * the substring drops that outer pair. Example: it's becomes 'it''s', then it''s. Null gives
	 * an empty string, so writers never store null in the not null columns.
	 */
	private static String escapeSql(String value) {
		if (value != null) {
			String str = DatabaseUtils.sqlEscapeString(value);
			return str.substring(1, str.length() - 1);
		} else {
			return "";
		}
	}

	/**
	 * Undoes one round of escapeSql by turning each pair of quotes back into one, scanning left to
	 * right: it''s gives it's. Null, such as a NULL column read from a cursor, gives an empty
	 * string.
	 */
	private static String unescapeSql(String value) {

		if (value != null) {
			return value.replace("''", "'");
		} else {
			return "";
		}
	}

	/**
	 * True once init has run; closeDatabase does not change it, since the helper stays assigned.
	 */
	public static boolean isInitialized() {
		return instance != null;
	}

	/**
	 * Synchronized on the class. The first call is where SQLiteOpenHelper runs onCreate or
	 * onUpgrade. If init has not run, instance is null and this throws NullPointerException.
	 */
	private synchronized static SQLiteDatabase openDatabase()
			throws SQLException {
		return instance.getWritableDatabase();
	}

	/**
	 * Closes the helper's open database but keeps instance assigned, so a later openDatabase opens
	 * the file again through getWritableDatabase.
	 */
	public static void closeDatabase() {
		if (instance != null) {
			instance.close();
		}
	}

	/**
	 * The row is chosen by the id from getId(), which is not itself written. Returns the number of
	 * rows changed, 0 when no row has that id.
	 */
	public static int updateAzkar(SurahEntry azkar) {

		int id = azkar.getId();
		int order = azkar.getOrder();
		String englishTitle = azkar.getEnglishTitle();
		String urduTitle = azkar.getUrduTitle();
		String arabic = azkar.getArabic();
		String englishTrans = azkar.getEnglishTrans();
		String urduTrans = azkar.getUrduTrans();
		String audioUrl = azkar.getAudioUrl();
		String videoUrl = azkar.getVideoUrl();
		// getCategory fills the azkar_prefix column, which both search methods filter on.
		String prefix = azkar.getCategory();

		// Escaping comes before binding, so the stored text keeps doubled quotes; a null field is
		// stored as an empty string.
		englishTitle = escapeSql(englishTitle);
		urduTitle = escapeSql(urduTitle);
		arabic = escapeSql(arabic);
		englishTrans = escapeSql(englishTrans);
		urduTrans = escapeSql(urduTrans);
		audioUrl = escapeSql(audioUrl);
		videoUrl = escapeSql(videoUrl);
		prefix = escapeSql(prefix);

		final SQLiteDatabase db = openDatabase();
		ContentValues values = new ContentValues();
		values.put(azkarOrder, order);
		values.put(azkarEnglishTitle, englishTitle);
		values.put(azkarUrduTitle, urduTitle);
		values.put(azkarArabic, arabic);
		values.put(azkarEnglishTrans, englishTrans);
		values.put(azkarUrduTrans, urduTrans);
		values.put(azkarAudioUrl, audioUrl);
		values.put(azkarVideoUrl, videoUrl);
		values.put(azkarPrefix, prefix);
		return db.update(tableAzkar, values, azkarId + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * The row is chosen by the id from getId(); font size is stored as an integer without
	 * escaping. Returns rows changed, 0 when the id is absent.
	 */
	public static int updateSettings(LargeRecord t) {

        int id = t.getId();
		String setSorting = t.getSorting();
		String setStayAwake = t.getStayAwake();
		String setSound = t.getSound();
		String setVibrate = t.getVibrate();
		int setFontSize = t.getFontSize();
		String setLanguage = t.getLanguage();
		// The value from getLocation goes into the settingVersion column; getSettings and
		// getFirstSettings hand that column back at position 7.
		String setVersion = t.getLocation();
		String setAutoUpdate = t.getAutoUpdate();
		String setPhotoUserId = t.getPhotoUserId();
		String setVideoUserId = t.getVideoUserId();
		String setPhotoApiKey = t.getPhotoApiKey();
		String setVideoApiKey = t.getVideoApiKey();

		setSorting = escapeSql(setSorting);
		setStayAwake = escapeSql(setStayAwake);
		setSound = escapeSql(setSound);
		setVibrate = escapeSql(setVibrate);
		setLanguage = escapeSql(setLanguage);
		setVersion = escapeSql(setVersion);
		setAutoUpdate = escapeSql(setAutoUpdate);
		setPhotoUserId = escapeSql(setPhotoUserId);
		setVideoUserId = escapeSql(setVideoUserId);
		setPhotoApiKey = escapeSql(setPhotoApiKey);
		setVideoApiKey = escapeSql(setVideoApiKey);

		final SQLiteDatabase db = openDatabase();
		ContentValues values = new ContentValues();
		values.put(settingSorting, setSorting);
		values.put(settingStayAwake, setStayAwake);
		values.put(settingSound, setSound);
		values.put(settingVibrate, setVibrate);
		values.put(settingFontSize, setFontSize);
		values.put(settingLanguage, setLanguage);
		values.put(settingVersion, setVersion);
		values.put(settingAutoUpdate, setAutoUpdate);
		values.put(settingPhotoUserId, setPhotoUserId);
		values.put(settingVideoUserId, setVideoUserId);
		values.put(settingPhotoApiKey, setPhotoApiKey);
		values.put(settingVideoApiKey, setVideoApiKey);
		// Only the id is in the where clause; it is bound as an argument rather than written into
		// the SQL.
		return db.update(tableDbSettings, values, settingId + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Opens the file named databaseName at databaseVersion; SQLiteOpenHelper calls onCreate when
	 * the file is new and onUpgrade when its stored version is lower.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(final Context context) {
			super(context, databaseName, null, databaseVersion);
		}

		@Override
		public void onCreate(final SQLiteDatabase db) {

			// The settings table is created before the azkar table; both statements share one try,
			// so if the first throws, the second is skipped and the exception goes no further.
			try {
				db.execSQL(createSettingsSql);
				db.execSQL(createAzkarSql);
			} catch (Exception ex) {
			}
		}

		/**
		 * Used by onUpgrade for old versions 1 to 10. It joins the first row's integer column and
		 * five unescaped text columns with commas. Example: a row (1, a, b, c, d, e) gives
		 * 1,a,b,c,d,e.
		 */
		private static String readLegacySettings(SQLiteDatabase db) {
			Cursor cursor = db.rawQuery("SELECT * FROM " + tableSettings, null);
			String result = "";
			// moveToFirst is false on an empty table, which leaves the result as an empty string.
			if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
				result = cursor.getInt(0) + ","
						+ unescapeSql(cursor.getString(1)) + ","
						+ unescapeSql(cursor.getString(2)) + ","
						+ unescapeSql(cursor.getString(3)) + ","
						+ unescapeSql(cursor.getString(4)) + ","
						+ unescapeSql(cursor.getString(5));
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return result;
		}

		/**
		 * Used for old versions 11 and 12; same as readLegacySettings except that position 4 is
		 * read as an integer.
		 */
		private static String readLegacySettingsV2(SQLiteDatabase db) {
			Cursor cursor = db.rawQuery("SELECT * FROM " + tableSettings, null);
			String result = "";
			if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
				result = cursor.getInt(0) + ","
						+ unescapeSql(cursor.getString(1)) + ","
						+ unescapeSql(cursor.getString(2)) + ","
						+ unescapeSql(cursor.getString(3)) + ","
						+ cursor.getInt(4) + ","
						+ unescapeSql(cursor.getString(5));
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return result;
		}

		/**
		 * Used for old versions 13 and 14 and reads the tasbih settings table. It joins seven
		 * columns, with integers at positions 0 and 4.
		 */
		private static String readTasbihSettingsRow(SQLiteDatabase db) {
			Cursor cursor = db.rawQuery("SELECT * FROM " + tableTasbihSettings, null);
			String result = "";
			if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
				result = cursor.getInt(0) + ","
						+ unescapeSql(cursor.getString(1)) + ","
						+ unescapeSql(cursor.getString(2)) + ","
						+ unescapeSql(cursor.getString(3)) + ","
						+ cursor.getInt(4) + ","
						+ unescapeSql(cursor.getString(5)) + ","
						+ unescapeSql(cursor.getString(6));
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return result;
		}

		/**
		 * Used for old versions 15 to 17. It reads the first row of the current settings table in
		 * createSettingsSql's layout, 13 values with integers at 0 and 5.
		 */
		private static String readSettingsRow(SQLiteDatabase db) {
			Cursor cursor = db.rawQuery("SELECT * FROM " + tableDbSettings, null);
			String result = "";
			if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
				result = cursor.getInt(0) + ","
						+ unescapeSql(cursor.getString(1)) + ","
						+ unescapeSql(cursor.getString(2)) + ","
						+ unescapeSql(cursor.getString(3)) + ","
						+ unescapeSql(cursor.getString(4)) + ","
						+ cursor.getInt(5) + ","
						+ unescapeSql(cursor.getString(6)) + ","
						+ unescapeSql(cursor.getString(7)) + ","
						+ unescapeSql(cursor.getString(8)) + ","
						+ unescapeSql(cursor.getString(9)) + ","
						+ unescapeSql(cursor.getString(10)) + ","
						+ unescapeSql(cursor.getString(11)) + ","
						+ unescapeSql(cursor.getString(12));
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return result;
		}

		/**
		 * SQLiteOpenHelper runs this inside its upgrade transaction, so the legacy read, the drops
		 * and onCreate take effect together.
		 */
		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
			// IS_LOADING is set true here and this class never sets it back; SELECTED_POSITION
			// receives the old version number.
			Constants.IS_LOADING = true;
			Constants.SELECTED_POSITION = oldVersion;

			// Read the first settings row of the old schema before all tables are dropped
			if (oldVersion <= 10 && oldVersion >= 1) {
				// Example: a database at version 11 skips this branch and reads through
				// readLegacySettingsV2. An old version outside 1 to 17 matches no branch, and
				// CURRENT_SELECTION keeps whatever value it had.
				Constants.CURRENT_SELECTION = readLegacySettings(db);
			} else if (oldVersion == 11 || oldVersion == 12) {
				Constants.CURRENT_SELECTION = readLegacySettingsV2(db);
			} else if (oldVersion == 13 || oldVersion == 14) {
				Constants.CURRENT_SELECTION = readTasbihSettingsRow(db);
			} else if (oldVersion == 15 || oldVersion == 16 || oldVersion == 17) {
				Constants.CURRENT_SELECTION = readSettingsRow(db);
			}

			// Each drop uses IF EXISTS, so an old version that never had some of these tables
			// upgrades without error.
			db.execSQL("DROP TABLE IF EXISTS "+tableAudio);
			db.execSQL("DROP TABLE IF EXISTS "+tableFarzUloom);
			db.execSQL("DROP TABLE IF EXISTS "+tableSupplication);
			db.execSQL("DROP TABLE IF EXISTS "+tableAurad);
			db.execSQL("DROP TABLE IF EXISTS "+tableVideo);
			db.execSQL("DROP TABLE IF EXISTS "+tableSettings);
			db.execSQL("DROP TABLE IF EXISTS "+tableTasbihSettings);
			db.execSQL("DROP TABLE IF EXISTS "+tableLastReciting);
			db.execSQL("DROP TABLE IF EXISTS "+tableAllReciting);

			for (final String s : AzkarDatabase.allTables) {
				db.execSQL("DROP TABLE IF EXISTS " + s);
			}

			// Recreates both current tables empty, so azkar rows and settings are gone after an
			// upgrade. Only the legacy row copied into CURRENT_SELECTION survives.
			onCreate(db);
		}
	}

	/**
	 * Returns entries whose title in the chosen language contains key, ignoring ASCII case as
	 * SQLite's LOWER does, and whose prefix equals selectedPrefix exactly, ordered by azkarOrder.
	 * Example: a null key escapes to empty, giving LIKE LOWER('%%'), which matches every title in
	 * the prefix.
	 */
	public static ArrayList<SurahEntry> searchAzkar(final String language, String key, String selectedPrefix) {
		final ArrayList<SurahEntry> azkarEntries = new ArrayList<SurahEntry>();

		final StringBuilder szQuery = new StringBuilder();
		// Only the exact string English picks the English title column; any other value, null
		// included, searches the Urdu title.
		if (TextUtils.equals(language, "English")) {
			szQuery.append("SELECT * FROM ").append(tableAzkar).append(" WHERE LOWER (").append(azkarEnglishTitle);
		} else {
			szQuery.append("SELECT * FROM ").append(tableAzkar).append(" WHERE LOWER (").append(azkarUrduTitle);
		}

		// The columns hold the escaped form, which the literals must escape once more.
		szQuery.append(") LIKE LOWER ('%").append(escapeSql(escapeSql(key))).append("%')");
		// Unlike searchAzkarSorted, this filter is always added, so an empty or null
		// selectedPrefix matches only rows whose stored prefix is empty. Example of double
		// escaping: a key of it's becomes it''''s in the literal, which SQL reads as it''s, the
		// stored form.
		szQuery.append(" AND " + azkarPrefix + " = '" + escapeSql(escapeSql(selectedPrefix)) + "'");
		szQuery.append(" ORDER BY " + azkarOrder + " ASC");

		// No rows gives an empty list; the cursor is closed before returning in both cases.
		final Cursor cursor = AzkarDatabase.openDatabase().rawQuery(szQuery.toString(), null);

		if (cursor.moveToFirst()) {
			do {
				// Positions 0 to 9 follow createAzkarSql's column order; id and order are read as
				// strings and parsed back to int.
				azkarEntries.add(new SurahEntry(Integer.parseInt(cursor.getString(0)),
						Integer.parseInt(cursor.getString(1)),
						unescapeSql(cursor.getString(2)),
						unescapeSql(cursor.getString(3)),
						unescapeSql(cursor.getString(4)),
						unescapeSql(cursor.getString(5)),
						unescapeSql(cursor.getString(6)),
						unescapeSql(cursor.getString(7)),
						unescapeSql(cursor.getString(8)),
						unescapeSql(cursor.getString(9))));
			} while (cursor.moveToNext());

		}
		cursor.close();
		return azkarEntries;
	}

	public static SurahEntry getAzkar(int id) {
		final SQLiteDatabase database = openDatabase();
		// Names the ten azkar columns explicitly, in the order the SurahEntry constructor below
		// takes them, and binds id as a selection argument.
		final Cursor mCursor = database.query(tableAzkar, new String[]{
						azkarId,
						azkarOrder,
						azkarEnglishTitle,
						azkarUrduTitle,
						azkarArabic,
						azkarEnglishTrans,
						azkarUrduTrans,
						azkarAudioUrl,
						azkarVideoUrl,
						azkarPrefix}, azkarId + "=?",
				new String[]{String.valueOf(id)}, null, null, null, null);

		// With no row for this id, the caller gets a SurahEntry from the no-argument constructor,
		// as getSettings does.
		SurahEntry entry = new SurahEntry();
		if (mCursor != null && mCursor.moveToFirst()) {
			entry = new SurahEntry(Integer.parseInt(mCursor.getString(0)),
					Integer.parseInt(mCursor.getString(1)),
					unescapeSql(mCursor.getString(2)),
					unescapeSql(mCursor.getString(3)),
					unescapeSql(mCursor.getString(4)),
					unescapeSql(mCursor.getString(5)),
					unescapeSql(mCursor.getString(6)),
					unescapeSql(mCursor.getString(7)),
					unescapeSql(mCursor.getString(8)),
					unescapeSql(mCursor.getString(9)));
		}

		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}

		return entry;
	}

	/**
	 * Counts by loading every azkar row with SELECT * and taking the cursor's row count; an empty
	 * table gives 0.
	 */
	public static int countAzkar() {
		final SQLiteDatabase db = openDatabase();
		int count = 0;

		final Cursor cursor = db.rawQuery("SELECT * FROM " + tableAzkar, null);

		count = cursor.getCount();

		cursor.close();
		return count;
	}

	/**
	 * azkarId is left out so SQLite assigns it; the id from getId() plays no part here.
	 */
	public static void insertAzkar(SurahEntry addRecord) {
		final SQLiteDatabase db = openDatabase();
		int order = addRecord.getOrder();
		String englishTitle = addRecord.getEnglishTitle();
		String urduTitle = addRecord.getUrduTitle();
		String arabic = addRecord.getArabic();
		String englishTrans = addRecord.getEnglishTrans();
		String urduTrans = addRecord.getUrduTrans();
		String audioUrl = addRecord.getAudioUrl();
		String videoUrl = addRecord.getVideoUrl();
		String prefix = addRecord.getCategory();

		// As in updateAzkar, text is escaped before binding, and a null field is stored as an
		// empty string.
		englishTitle = escapeSql(englishTitle);
		urduTitle = escapeSql(urduTitle);
		arabic = escapeSql(arabic);
		englishTrans = escapeSql(englishTrans);
		urduTrans = escapeSql(urduTrans);
		audioUrl = escapeSql(audioUrl);
		videoUrl = escapeSql(videoUrl);
		prefix = escapeSql(prefix);

		final ContentValues values = new ContentValues();
		values.put(azkarOrder, order);
		values.put(azkarEnglishTitle, englishTitle);
		values.put(azkarUrduTitle, urduTitle);
		values.put(azkarArabic, arabic);
		values.put(azkarEnglishTrans, englishTrans);
		values.put(azkarUrduTrans, urduTrans);
		values.put(azkarAudioUrl, audioUrl);
		values.put(azkarVideoUrl, videoUrl);
		values.put(azkarPrefix, prefix);
		// The row id that insert returns, or -1 on failure, is not passed back to the caller.
		db.insert(tableAzkar, null, values);
	}

	/**
	 * Only getId() of the record is used. An id that matches no row deletes nothing, and the count
	 * of deleted rows is not returned.
	 */
	public static void deleteAzkar(SurahEntry deleteRecord) {
		final SQLiteDatabase db = openDatabase();
		int id = deleteRecord.getId();

		db.delete(tableAzkar, azkarId
				+ " = ?", new String[] { String.valueOf(id) });
	}

	public static void deleteAllAzkar() {
		final SQLiteDatabase db = openDatabase();
		// A null where clause removes every row. Because the key is AUTOINCREMENT, the counter is
		// kept, so new rows continue after the highest id ever used.
		db.delete(tableAzkar, null, null);
	}

	/**
	 * Writes a new settings row whose setting_id SQLite assigns. As in updateSettings, getLocation
	 * fills settingVersion, and font size is the only value stored without escaping.
	 */
	public static void insertSettings(LargeRecord addRecord) {
		final SQLiteDatabase db = openDatabase();
		String setSorting = addRecord.getSorting();
		String setStayAwake = addRecord.getStayAwake();
		String setSound = addRecord.getSound();
		String setVibrate = addRecord.getVibrate();
		int setFontSize = addRecord.getFontSize();
		String setLanguage = addRecord.getLanguage();
		String setVersion = addRecord.getLocation();
		String setAutoUpdate = addRecord.getAutoUpdate();
		String setPhotoUserId = addRecord.getPhotoUserId();
		String setVideoUserId = addRecord.getVideoUserId();
		String setPhotoApiKey = addRecord.getPhotoApiKey();
		String setVideoApiKey = addRecord.getVideoApiKey();

		setSorting = escapeSql(setSorting);
		setStayAwake = escapeSql(setStayAwake);
		setSound = escapeSql(setSound);
		setVibrate = escapeSql(setVibrate);
		setLanguage = escapeSql(setLanguage);
		setVersion = escapeSql(setVersion);
		setAutoUpdate = escapeSql(setAutoUpdate);
		setPhotoUserId = escapeSql(setPhotoUserId);
		setVideoUserId = escapeSql(setVideoUserId);
		setPhotoApiKey = escapeSql(setPhotoApiKey);
		setVideoApiKey = escapeSql(setVideoApiKey);

		final ContentValues values = new ContentValues();
		values.put(settingSorting, setSorting);
		values.put(settingStayAwake, setStayAwake);
		values.put(settingSound, setSound);
		values.put(settingVibrate, setVibrate);
		values.put(settingFontSize, setFontSize);
		values.put(settingLanguage, setLanguage);
		values.put(settingVersion, setVersion);
		values.put(settingAutoUpdate, setAutoUpdate);
		values.put(settingPhotoUserId, setPhotoUserId);
		values.put(settingVideoUserId, setVideoUserId);
		values.put(settingPhotoApiKey, setPhotoApiKey);
		values.put(settingVideoApiKey, setVideoApiKey);
		db.insert(tableDbSettings, null, values);
	}

	/**
	 * Deletes the settings row whose setting_id equals getId(); an unknown id changes nothing.
	 */
	public static void deleteSettings(LargeRecord deleteRecord) {
		final SQLiteDatabase db = openDatabase();
		int id = deleteRecord.getId();
		db.delete(tableDbSettings, settingId
				+ " = ?", new String[] { String.valueOf(id) });
	}

	public static void deleteAllSettings() {
		final SQLiteDatabase db = openDatabase();
		db.delete(tableDbSettings, null, null);
	}

	/**
	 * Looks up the settings row whose setting_id equals id and returns a LargeRecord from the
	 * no-argument constructor when there is none.
	 */
	public static LargeRecord getSettings(int id) {
		final SQLiteDatabase database = openDatabase();
		final Cursor mCursor = database.query(tableDbSettings, new String[]{
						settingId,
						settingSorting,
						settingStayAwake,
						settingSound,
						settingVibrate,
						settingFontSize,
						settingLanguage,
						settingVersion,
						settingAutoUpdate,
						settingPhotoUserId,
						settingVideoUserId,
						settingPhotoApiKey,
						settingVideoApiKey}, settingId + "=?",
				new String[]{String.valueOf(id)}, null, null, null, null);

		LargeRecord setting = new LargeRecord();
		if (mCursor != null && !mCursor.isClosed() && mCursor.moveToFirst()) {
			// Positions follow the projection above, with the id and the font size at 5 read as
			// integers.
			setting = new LargeRecord(mCursor.getInt(0),
					unescapeSql(mCursor.getString(1)),
					unescapeSql(mCursor.getString(2)),
					unescapeSql(mCursor.getString(3)),
					unescapeSql(mCursor.getString(4)),
					mCursor.getInt(5),
					unescapeSql(mCursor.getString(6)),
					unescapeSql(mCursor.getString(7)),
					unescapeSql(mCursor.getString(8)),
					unescapeSql(mCursor.getString(9)),
					unescapeSql(mCursor.getString(10)),
					unescapeSql(mCursor.getString(11)),
					unescapeSql(mCursor.getString(12)));
		}

		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}

		return setting;
	}

	/**
	 * Counts by loading every settings row; an empty table gives 0.
	 */
	public static int countSettings() {
		final SQLiteDatabase db = openDatabase();
		int count = 0;

		final Cursor cursor = db.rawQuery("SELECT * FROM " + tableDbSettings, null);

		count = cursor.getCount();

		cursor.close();
		return count;
	}

	/**
	 * The SELECT * has no ORDER BY, so when several settings rows exist, which one comes back is
	 * left to SQLite. An empty table gives the no-argument LargeRecord.
	 */
	public static LargeRecord getFirstSettings() {
		final SQLiteDatabase database = openDatabase();
		final Cursor mCursor = database.rawQuery("SELECT * FROM " + tableDbSettings, null);
		LargeRecord setting = new LargeRecord();
		if (mCursor != null && !mCursor.isClosed() && mCursor.moveToFirst()) {
			setting = new LargeRecord(mCursor.getInt(0),
					unescapeSql(mCursor.getString(1)),
					unescapeSql(mCursor.getString(2)),
					unescapeSql(mCursor.getString(3)),
					unescapeSql(mCursor.getString(4)),
					mCursor.getInt(5),
					unescapeSql(mCursor.getString(6)),
					unescapeSql(mCursor.getString(7)),
					unescapeSql(mCursor.getString(8)),
					unescapeSql(mCursor.getString(9)),
					unescapeSql(mCursor.getString(10)),
					unescapeSql(mCursor.getString(11)),
					unescapeSql(mCursor.getString(12)));
		}

		if (mCursor != null && !mCursor.isClosed()) {
			mCursor.close();
		}

		return setting;
	}
	/**
	 * Takes key before language, the reverse of searchAzkar. Titles are matched as in searchAzkar,
	 * but results are sorted alphabetically by the searched title and capped at 100 rows.
	 * sortingVal plays no part in the query.
	 */
	public static ArrayList<SurahEntry> searchAzkarSorted(String key,
														  String language, String selectedPrefix, String sortingVal) {

		final ArrayList<SurahEntry> azkarEntries = new ArrayList<SurahEntry>();

		final StringBuilder szQuery = new StringBuilder();
		if (TextUtils.equals(language, "English")) {
			szQuery.append("SELECT * FROM ").append(tableAzkar).append(" WHERE LOWER (").append(azkarEnglishTitle);
		} else {
			szQuery.append("SELECT * FROM ").append(tableAzkar).append(" WHERE LOWER (").append(azkarUrduTitle);
		}

		// The columns hold the escaped form, which the literals must escape once more.
		szQuery.append(") LIKE LOWER ('%").append(escapeSql(escapeSql(key))).append("%')");

		// The prefix filter is added only for a non-empty prefix, so a null or empty prefix
		// searches every category.
		if(!TextUtils.isEmpty(selectedPrefix)) {
			szQuery.append(" AND " + azkarPrefix + " = '" + escapeSql(escapeSql(selectedPrefix)) + "'");
		}

		szQuery.append(" ORDER BY ");
		// Sorts by the same title column chosen for matching, so the two language tests must stay
		// in step.
		if (TextUtils.equals(language, "English")) {
			szQuery.append(azkarEnglishTitle);
		} else {
			szQuery.append(azkarUrduTitle);
		}

		// Example: with 250 matches, only the first 100 in ascending title order are returned.
		szQuery.append(" ASC LIMIT 100");

		final String query = szQuery.toString();
		final SQLiteDatabase database = openDatabase();
		final Cursor cursor = database.rawQuery(query, null);

		if (cursor.moveToFirst()) {
			do {
				// Same column positions and parsing as searchAzkar; no matches gives an empty
				// list.
				azkarEntries.add(new SurahEntry(Integer.parseInt(cursor.getString(0)),
						Integer.parseInt(cursor.getString(1)),
						unescapeSql(cursor.getString(2)),
						unescapeSql(cursor.getString(3)),
						unescapeSql(cursor.getString(4)),
						unescapeSql(cursor.getString(5)),
						unescapeSql(cursor.getString(6)),
						unescapeSql(cursor.getString(7)),
						unescapeSql(cursor.getString(8)),
						unescapeSql(cursor.getString(9))));
			} while (cursor.moveToNext());

		}
		cursor.close();
		return azkarEntries;
	}
}
