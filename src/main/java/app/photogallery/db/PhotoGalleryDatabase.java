package app.photogallery.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import app.model.MediaItem;
import app.model.Album;
import app.model.DuaItem;
import app.model.Playlist;
import app.model.DetailRecord;
import app.model.NamedCount;

import java.util.ArrayList;

/**
 * Static access layer over a single SQLiteOpenHelper. initialize must be called before any other
 * method. Text is stored in escaped form and unescaped on every read.
 */
public class PhotoGalleryDatabase {
	private static final boolean DEBUG = true;
	private static final String TAG = "b";

	private static DatabaseHelper helper;

	private static final String DATABASE_NAME = "DB_Photo_Gallery";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
	 * wipes every table. A value lower than the stored version makes opening fail, because the
	 * default downgrade handling throws.
	 */
	private static final int DATABASE_VERSION = 2;

	
	// Albums table
	
	private static final String TABLE_ALBUMS = "table_albums";
	private static final String ALBUM_ID_COLUMN = "album_id";
	private static final String ALBUM_TITLE_COLUMN = "album_title";
	private static final String ALBUM_DETAIL_COLUMN = "album_detail";
	private static final String ALBUM_PHOTO_SET_ID_COLUMN = "album_photo_set_id";
	private static final String ALBUM_PHOTOS_COLUMN = "album_photos";
	private static final String ALBUM_STATUS_COLUMN = "album_status";

	
	// Photos table
	
	private static final String TABLE_PHOTOS = "table_photos";
	private static final String PHOTO_ID_COLUMN = "photo_id";
	private static final String PHOTO_PHOTO_ID_COLUMN = "photo_photo_id";
	private static final String PHOTO_TITLE_COLUMN = "photo_title";
	private static final String PHOTO_FARM_COLUMN = "photo_farm";
	private static final String PHOTO_SERVER_COLUMN = "photo_server";
	private static final String PHOTO_SECRET_COLUMN = "photo_secret";
	private static final String PHOTO_IS_PRIMARY_COLUMN = "photo_is_primary";
	private static final String PHOTO_IS_PUBLIC_COLUMN = "photo_is_public";
	private static final String PHOTO_IS_FRIEND_COLUMN = "photo_is_friend";
	private static final String PHOTO_IS_FAMILY_COLUMN = "photo_is_family";
	private static final String PHOTO_URL_COLUMN = "photo_url";
	private static final String PHOTO_STATUS_COLUMN = "photo_status";

	
	// Playlist table
	
	private static final String TABLE_PLAYLISTS = "table_playlists";
	private static final String PLAYLIST_ID_COLUMN = "playlist_id";
	private static final String PLAYLIST_NO_COLUMN = "playlist_no";
	private static final String PLAYLIST_TITLE_COLUMN = "playlist_title";
	private static final String PLAYLIST_DETAIL_COLUMN = "playlist_detail";
	/**
	 * This literal is the stored column name. Changing it changes the schema, and existing
	 * databases only pick that up through onUpgrade. The same holds for the video thumbnail
	 * column.
	 */
	private static final String PLAYLIST_THUMBNAIL_URL_COLUMN = "playlist_tumbnail_url";
	private static final String PLAYLIST_STATUS_COLUMN = "playlist_status";
	
	
	// Videos table
	
	private static final String TABLE_VIDEOS = "table_videos";
	private static final String VIDEO_ID_COLUMN = "video_id";
	private static final String VIDEO_NO_COLUMN = "video_no";
	private static final String VIDEO_VIDEO_ID_COLUMN = "video_video_id";
	private static final String VIDEO_TITLE_COLUMN = "video_title";
	private static final String VIDEO_DETAIL_COLUMN = "video_detail";
	private static final String VIDEO_THUMBNAIL_URL_COLUMN = "video_tumbnail_url";
	private static final String VIDEO_STATUS_COLUMN = "video_status";
	
	/**
	 * SELECT * returns columns in this order, and the album readers take values by index 0 to 5 in
	 * the same order. Inserting or moving a column shifts every index. All text columns are not
	 * null, which formatSQLString satisfies by turning null into "".
	 */
	private static final String CREATE_ALBUMS_TABLE = "create table "
			+ TABLE_ALBUMS + "(" 
				+ ALBUM_ID_COLUMN + " integer primary key autoincrement, "
				+ ALBUM_TITLE_COLUMN + " text not null, "
				+ ALBUM_DETAIL_COLUMN + " text not null, "
				+ ALBUM_PHOTO_SET_ID_COLUMN + " text not null, "
				+ ALBUM_PHOTOS_COLUMN + " integer not null, "
				+ ALBUM_STATUS_COLUMN + " text not null" 
				+ ");";
	
	
	/**
	 * The photo readers take cursor indices 0 to 12 in this column order. album_id reuses the
	 * album table's key name and links a photo to an album only by value. No constraint is
	 * declared, so deleting an album leaves its photos in place.
	 */
	private static final String CREATE_PHOTOS_TABLE = "create table "
			+ TABLE_PHOTOS + "(" 
				+ PHOTO_ID_COLUMN + " integer primary key autoincrement, "
				+ ALBUM_ID_COLUMN + " integer not null, "
				+ PHOTO_PHOTO_ID_COLUMN + " text not null, "
				+ PHOTO_TITLE_COLUMN + " text not null, "
				+ PHOTO_FARM_COLUMN + " text not null, "
				+ PHOTO_SERVER_COLUMN + " text not null, "
				+ PHOTO_SECRET_COLUMN + " text not null, "
				+ PHOTO_IS_PRIMARY_COLUMN + " integer not null, "
				+ PHOTO_IS_PUBLIC_COLUMN + " integer not null, "
				+ PHOTO_IS_FRIEND_COLUMN + " integer not null, "
				+ PHOTO_IS_FAMILY_COLUMN + " integer not null, "
				+ PHOTO_URL_COLUMN + " text not null, "
				+ PHOTO_STATUS_COLUMN + " text not null" 
				+ ");";
	
	
	private static final String CREATE_PLAYLISTS_TABLE = "create table "
			+ TABLE_PLAYLISTS + "(" 
				+ PLAYLIST_ID_COLUMN + " integer primary key autoincrement, "
				+ PLAYLIST_NO_COLUMN + " text not null, "
				+ PLAYLIST_TITLE_COLUMN + " text not null, "
				+ PLAYLIST_DETAIL_COLUMN + " text not null, "
				+ PLAYLIST_THUMBNAIL_URL_COLUMN + " text not null, "
				+ PLAYLIST_STATUS_COLUMN + " text not null" 
				+ ");";
	
	
	/**
	 * The video readers take cursor indices 0 to 7 in this order, with index 2 read as the integer
	 * playlist_id. The playlist link is by value only; no REFERENCES clause is declared, so
	 * nothing is checked on insert or cascaded on delete.
	 */
	private static final String CREATE_VIDEOS_TABLE = "create table "
			+ TABLE_VIDEOS + "(" 
				+ VIDEO_ID_COLUMN + " integer primary key autoincrement, "
				+ VIDEO_NO_COLUMN + " text not null, "
				//   Foreign Key
				+ PLAYLIST_ID_COLUMN + " integer not null, "
				
				//   Rest of Video Table
				+ VIDEO_VIDEO_ID_COLUMN + " text not null, "
				+ VIDEO_TITLE_COLUMN + " text not null, "
				+ VIDEO_DETAIL_COLUMN + " text not null, "
				+ VIDEO_THUMBNAIL_URL_COLUMN + " text not null, "
				+ VIDEO_STATUS_COLUMN + " text not null" 
				+ ");";
	
	
	/**
	 * Must list every table that onCreate creates. onUpgrade drops only these, and a table left
	 * out would still exist when onCreate tries to create it again.
	 */
	private static final String[] TABLE_NAMES = {
		TABLE_ALBUMS,
		TABLE_PHOTOS,
		TABLE_PLAYLISTS,
		TABLE_VIDEOS
	};
	
	/**
	 * Protected and empty, since every member is static.
	 */
	protected PhotoGalleryDatabase() {
		
	}
	
	/**
	 * Creates the database helper once
	 */
	public static void initialize(final Context context) {
		// Only the first context is kept. Later calls, even with a different context, leave the
		// existing helper in place.
		if (helper == null) {
			Log.i("DBGallery", context.toString());
			helper = new DatabaseHelper(context);
		}
	}

	/**
	 * Helper method that returns a boolean signaling the readiness of the DB
	 */
	public static boolean isInitialized() {
		return helper != null;
	}
	
	/**
	 * Returns the writable SQLiteDatabase of the helper
	 */
	private static synchronized SQLiteDatabase getDatabase() throws SQLException {
		// Precondition: initialize must have run, otherwise helper is null and this throws
		// NullPointerException. The first call opens or creates the file and runs onCreate or
		// onUpgrade at that point. The class lock is held while that happens.
		return helper.getWritableDatabase();
	}
	
	/**
	 * Escapes a value for SQL and strips the surrounding quotes; null becomes ""
	 */
	private static String formatSQLString(String value) {
		// sqlEscapeString wraps the value in single quotes and doubles every apostrophe inside it.
		// The substring then drops only the outer pair. For example, Bob's becomes 'Bob''s' and
		// then Bob''s. Every insert and update stores this form, so the text columns hold doubled
		// apostrophes.
		String result;
		if (value != null) {
			String escaped = DatabaseUtils.sqlEscapeString(value);
			result = escaped.substring(1, escaped.length() - 1);
		} else {
			// Null maps to the empty string so the not null text columns accept a missing field. A
			// value read back as "" cannot be told apart from one that was null.
			result = "";
		}
		return result;
	}
	
	/**
	 * Turns doubled apostrophes back into single ones; null becomes ""
	 */
	private static String replaceSQLDoubleApostrophe(String value) {
		// Reverses formatSQLString for values read from a cursor. Bob's is stored as Bob''s and
		// read back as Bob's. A value that already held two apostrophes is stored with four and
		// comes back with two. Every text column read in this class passes through here; a new
		// read path must do the same or callers see doubled apostrophes.
		return value != null ? value.replace("''", "'") : "";
	}
	
	/**
	 * Closes the database helper
	 */
	public static void close() {
		if (helper != null) {
			// The helper stays assigned after closing, so isInitialized still returns true. The
			// next getDatabase call reopens the database through the same helper.
			helper.close();
		}
	}
	
	/**
	 * album_id is not set, so SQLite assigns it, and any id held by the Album is ignored. Returns
	 * the new row id, or -1 if the insert fails.
	 */
	public static long insertAlbum(Album album) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		String albumTitle = formatSQLString(album.getTitle());
		String albumDetail = formatSQLString(album.getDescription());
		String albumPhotoSetId = formatSQLString(album.getPhotosetId());
		int albumPhotos = album.getPhotoCount();
		String albumStatus = formatSQLString(album.getStatus());
		
		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(ALBUM_TITLE_COLUMN, albumTitle);
		contentValues.put(ALBUM_DETAIL_COLUMN, albumDetail);
		contentValues.put(ALBUM_PHOTO_SET_ID_COLUMN, albumPhotoSetId);
		contentValues.put(ALBUM_PHOTOS_COLUMN, albumPhotos);
	    contentValues.put(ALBUM_STATUS_COLUMN, albumStatus);
	    
	    // add the entry and return the rowID
		return sqLiteDatabase.insert(TABLE_ALBUMS, null, contentValues);
	}
	
	/**
	 * photo_id is assigned by SQLite. album_id is copied from the item without checking that such
	 * an album exists. The flag fields are stored as the integers given. Returns -1 on failure.
	 */
	public static long insertPhoto(DuaItem photo) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		int albumId = photo.getAlbumId();
		String photoPhotoId = formatSQLString(photo.getPhotoId());
		String photoTitle = formatSQLString(photo.getTitle());
		String photoFarm = formatSQLString(photo.getFarm());
		String photoServer = formatSQLString(photo.getServer());
		String photoSecret = formatSQLString(photo.getSecret());
		int photoIsPrimary = photo.getIsPrimary();
		int photoIsPublic = photo.getIsPublic();
		int photoIsFriend = photo.getIsFriend();
		int photoIsFamily = photo.getIsFamily();
		String photoUrl = formatSQLString(photo.getOriginalUrl());
		String photoStatus = formatSQLString(photo.getStatus());
		
		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(ALBUM_ID_COLUMN, albumId);
		contentValues.put(PHOTO_PHOTO_ID_COLUMN, photoPhotoId);
		contentValues.put(PHOTO_TITLE_COLUMN, photoTitle);
		contentValues.put(PHOTO_FARM_COLUMN, photoFarm);
	    contentValues.put(PHOTO_SERVER_COLUMN, photoServer);
	    contentValues.put(PHOTO_SECRET_COLUMN, photoSecret);
	    contentValues.put(PHOTO_IS_PRIMARY_COLUMN, photoIsPrimary);
	    contentValues.put(PHOTO_IS_PUBLIC_COLUMN, photoIsPublic);
	    contentValues.put(PHOTO_IS_FRIEND_COLUMN, photoIsFriend);
	    contentValues.put(PHOTO_IS_FAMILY_COLUMN, photoIsFamily);
	    contentValues.put(PHOTO_URL_COLUMN, photoUrl);
	    contentValues.put(PHOTO_STATUS_COLUMN, photoStatus);
	    
	    // add the entry and return the rowID
		return sqLiteDatabase.insert(TABLE_PHOTOS, null, contentValues);
	}
	
	
	/**
	 * playlist_id is assigned by SQLite. Every text field goes through formatSQLString first.
	 */
	public static long insertPlaylist(Playlist playlist) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		String playlistNo = formatSQLString(playlist.getNo());
		String playlistTitle = formatSQLString(playlist.getTitle());
		String playlistDetail = formatSQLString(playlist.getDetail());
		String playlistThumbnailUrl = formatSQLString(playlist.getThumbnailUrl());
		String playlistStatus = formatSQLString(playlist.getStatus());

		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(PLAYLIST_NO_COLUMN, playlistNo);
		contentValues.put(PLAYLIST_TITLE_COLUMN, playlistTitle);
		contentValues.put(PLAYLIST_DETAIL_COLUMN, playlistDetail);
		contentValues.put(PLAYLIST_THUMBNAIL_URL_COLUMN, playlistThumbnailUrl);
		contentValues.put(PLAYLIST_STATUS_COLUMN, playlistStatus);
		
		// add the entry and return the rowID
		return sqLiteDatabase.insert(TABLE_PLAYLISTS, null, contentValues);
	}
	
	
	/**
	 * video_id is assigned by SQLite. playlist_id is stored as given, without checking that the
	 * playlist exists.
	 */
	public static long insertVideo(MediaItem videoItem) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		String videoNo = formatSQLString(videoItem.getNo());
		int playlistId = videoItem.getPlaylistId();
		String videoVideoId = formatSQLString(videoItem.getVideoId());
		String videoTitle = formatSQLString(videoItem.getTitle());
		String videoDetail = formatSQLString(videoItem.getDetail());
		String videoThumbnailUrl = formatSQLString(videoItem.getThumbnailUrl());
		String videoStatus = formatSQLString(videoItem.getStatus());

		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(VIDEO_NO_COLUMN, videoNo);
		contentValues.put(PLAYLIST_ID_COLUMN, playlistId);
		contentValues.put(VIDEO_VIDEO_ID_COLUMN, videoVideoId);
		contentValues.put(VIDEO_TITLE_COLUMN, videoTitle);
		contentValues.put(VIDEO_DETAIL_COLUMN, videoDetail);
		contentValues.put(VIDEO_THUMBNAIL_URL_COLUMN, videoThumbnailUrl);
		contentValues.put(VIDEO_STATUS_COLUMN, videoStatus);
		
		// add the entry and return the rowID
		return sqLiteDatabase.insert(TABLE_VIDEOS, null, contentValues);
	}
	
	
	
	
	
	
	/**
	 * Matches on the Album's id and overwrites every other column. Returns 0 when no row has that
	 * id; album_id itself is never changed.
	 */
	public static int updateAlbum(Album album) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		int albumId = album.getId();
		String albumTitle = formatSQLString(album.getTitle());
		String albumDetail = formatSQLString(album.getDescription());
		String albumPhotoSetId = formatSQLString(album.getPhotosetId());
		int albumPhotos = album.getPhotoCount();
		String albumStatus = formatSQLString(album.getStatus());
		
		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(ALBUM_TITLE_COLUMN, albumTitle);
		contentValues.put(ALBUM_DETAIL_COLUMN, albumDetail);
		contentValues.put(ALBUM_PHOTO_SET_ID_COLUMN, albumPhotoSetId);
		contentValues.put(ALBUM_PHOTOS_COLUMN, albumPhotos);
	    contentValues.put(ALBUM_STATUS_COLUMN, albumStatus);
	    
	    // update the entry and return the number of rows affected
		return sqLiteDatabase.update(TABLE_ALBUMS, contentValues, ALBUM_ID_COLUMN + " = ?", new String[] { String.valueOf(albumId) });
	}
	
	/**
	 * Matches on photo_id and may move the photo to another album through album_id. Returns 0 when
	 * the id is not found.
	 */
	public static int updatePhoto(DuaItem photo) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		int photoId = photo.getId();
		int albumId = photo.getAlbumId();
		String photoPhotoId = formatSQLString(photo.getPhotoId());
		String photoTitle = formatSQLString(photo.getTitle());
		String photoFarm = formatSQLString(photo.getFarm());
		String photoServer = formatSQLString(photo.getServer());
		String photoSecret = formatSQLString(photo.getSecret());
		int photoIsPrimary = photo.getIsPrimary();
		int photoIsPublic = photo.getIsPublic();
		int photoIsFriend = photo.getIsFriend();
		int photoIsFamily = photo.getIsFamily();
		String photoUrl = formatSQLString(photo.getOriginalUrl());
		String photoStatus = formatSQLString(photo.getStatus());
		
		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(ALBUM_ID_COLUMN, albumId);
		contentValues.put(PHOTO_PHOTO_ID_COLUMN, photoPhotoId);
		contentValues.put(PHOTO_TITLE_COLUMN, photoTitle);
		contentValues.put(PHOTO_FARM_COLUMN, photoFarm);
	    contentValues.put(PHOTO_SERVER_COLUMN, photoServer);
	    contentValues.put(PHOTO_SECRET_COLUMN, photoSecret);
	    contentValues.put(PHOTO_IS_PRIMARY_COLUMN, photoIsPrimary);
	    contentValues.put(PHOTO_IS_PUBLIC_COLUMN, photoIsPublic);
	    contentValues.put(PHOTO_IS_FRIEND_COLUMN, photoIsFriend);
	    contentValues.put(PHOTO_IS_FAMILY_COLUMN, photoIsFamily);
	    contentValues.put(PHOTO_URL_COLUMN, photoUrl);
	    contentValues.put(PHOTO_STATUS_COLUMN, photoStatus);
	    
	    // update the entry and return the number of rows affected
		return sqLiteDatabase.update(TABLE_PHOTOS, contentValues, PHOTO_ID_COLUMN + " = ?", new String[] { String.valueOf(photoId) });
	}
	
	
	/**
	 * Matches on playlist_id and rewrites all other columns. Returns 0 when the id is not found.
	 */
	public static int updatePlaylist(Playlist playlist) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		int playlistId= playlist.getId();
		String playlistNo = formatSQLString(playlist.getNo());
		String playlistTitle = formatSQLString(playlist.getTitle());
		String playlistDetail = formatSQLString(playlist.getDetail());
		String playlistThumbnailUrl = formatSQLString(playlist.getThumbnailUrl());
		String playlistStatus = formatSQLString(playlist.getStatus());

		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(PLAYLIST_NO_COLUMN, playlistNo);
		contentValues.put(PLAYLIST_TITLE_COLUMN, playlistTitle);
		contentValues.put(PLAYLIST_DETAIL_COLUMN, playlistDetail);
		contentValues.put(PLAYLIST_THUMBNAIL_URL_COLUMN, playlistThumbnailUrl);
		contentValues.put(PLAYLIST_STATUS_COLUMN, playlistStatus);
		
		// update the entry and return the number of rows affected
		return sqLiteDatabase.update(TABLE_PLAYLISTS, contentValues, PLAYLIST_ID_COLUMN + " = ?", new String[] { String.valueOf(playlistId) });
	}
	
	
	/**
	 * Matches on video_id, and the video may be reassigned to another playlist. Returns 0 when the
	 * id is not found.
	 */
	public static int updateVideo(MediaItem videoItem) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Format the values to be used properly in the db
		int videoId = videoItem.getId();
		String videoNo = formatSQLString(videoItem.getNo());
		int playlistId = videoItem.getPlaylistId();
		String videoVideoId = formatSQLString(videoItem.getVideoId());
		String videoTitle = formatSQLString(videoItem.getTitle());
		String videoDetail = formatSQLString(videoItem.getDetail());
		String videoThumbnailUrl = formatSQLString(videoItem.getThumbnailUrl());
		String videoStatus = formatSQLString(videoItem.getStatus());

		// The ContentValues object lets us set the values of the columns
		ContentValues contentValues = new ContentValues();
		
		// add the values
		contentValues.put(VIDEO_NO_COLUMN, videoNo);
		contentValues.put(PLAYLIST_ID_COLUMN, playlistId);
		contentValues.put(VIDEO_VIDEO_ID_COLUMN, videoVideoId);
		contentValues.put(VIDEO_TITLE_COLUMN, videoTitle);
		contentValues.put(VIDEO_DETAIL_COLUMN, videoDetail);
		contentValues.put(VIDEO_THUMBNAIL_URL_COLUMN, videoThumbnailUrl);
		contentValues.put(VIDEO_STATUS_COLUMN, videoStatus);
		
		// update the entry and return the number of rows affected
		return sqLiteDatabase.update(TABLE_VIDEOS, contentValues, VIDEO_ID_COLUMN + " = ?", new String[] { String.valueOf(videoId) });
	}
	
	
	
	
	
	
	/**
	 * Removes at most the row with this id. Photos whose album_id points to it stay in their
	 * table.
	 */
	public static void deleteAlbum(Album album) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove the album
		sqLiteDatabase.delete(TABLE_ALBUMS, ALBUM_ID_COLUMN + " = ?", new String[]{String.valueOf(album.getId())});
	}
	
	/**
	 * A null where clause removes every row and returns how many there were. AUTOINCREMENT keeps
	 * new ids above the old maximum even after this.
	 */
	public static int deleteAllAlbums() {
		// Get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove all albums
		int rowsAffected = sqLiteDatabase.delete(TABLE_ALBUMS, null,  null);
		
		return rowsAffected;
	}
	
	public static void deletePhoto(DuaItem photo) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove the photo
		sqLiteDatabase.delete(TABLE_PHOTOS, PHOTO_ID_COLUMN + " = ?", new String[]{String.valueOf(photo.getId())});
	}
	
	public static int deleteAllPhotos() {
		// Get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove all photos
		int rowsAffected = sqLiteDatabase.delete(TABLE_PHOTOS, null,  null);
		
		return rowsAffected;
	}
	
	
	/**
	 * Videos whose playlist_id points to this playlist stay in their table.
	 */
	public static void deletePlaylist(Playlist playlist) {
		// Get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove the playlist
		sqLiteDatabase.delete(TABLE_PLAYLISTS, PLAYLIST_ID_COLUMN + " = ?", new String[]{String.valueOf(playlist.getId())});
	}
	
	public static int deleteAllPlaylists() {
		// Get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove all playlists
		int rowsAffected = sqLiteDatabase.delete(TABLE_PLAYLISTS, null,  null);
		
		return rowsAffected;
	}
	
	
	public static void deleteVideo(MediaItem videoItem) {
		// Get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove the video
		sqLiteDatabase.delete(TABLE_VIDEOS, VIDEO_ID_COLUMN + " = ?", new String[]{String.valueOf(videoItem.getId())});
	}
	
	public static int deleteAllVideos() {
		// Get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// Remove all videos
		int rowsAffected = sqLiteDatabase.delete(TABLE_VIDEOS, null,  null);
		
		return rowsAffected;
	}
	
	
	
	
	/**
	 * Returns an empty Album, never null, when no row matches. Values are read by index in the
	 * projection order listed in the query.
	 */
	public static Album getAlbumById(int albumId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_ALBUMS, 
				new String[] {
					ALBUM_ID_COLUMN, 
					ALBUM_TITLE_COLUMN, 
					ALBUM_DETAIL_COLUMN, 
					ALBUM_PHOTO_SET_ID_COLUMN,
					ALBUM_PHOTOS_COLUMN,
					ALBUM_STATUS_COLUMN
				}, ALBUM_ID_COLUMN + "=?", 
				new String[] { String.valueOf(albumId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		Album result = new Album();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			// Only the first row is read; album_id is the primary key, so there is at most one.
			result = new Album(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					cursor.getInt(4),
					replaceSQLDoubleApostrophe(cursor.getString(5))
			);
		}
		
		// The result has already been built from the cursor, so the cursor can be closed here. The
		// check skips a null or already closed cursor.
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}		
		
		return result;
	}
	
	/**
	 * The key is escaped the same way as on insert, so it compares equal to the stored doubled
	 * form. Returns an empty Album, never null, when no row matches. If several rows share the
	 * photo set id, which the schema allows, only the first is used.
	 */
	public static Album getAlbumByPhotoSetId(String photoSetId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_ALBUMS, 
				new String[] {
					ALBUM_ID_COLUMN, 
					ALBUM_TITLE_COLUMN, 
					ALBUM_DETAIL_COLUMN, 
					ALBUM_PHOTO_SET_ID_COLUMN,
					ALBUM_PHOTOS_COLUMN,
					ALBUM_STATUS_COLUMN
				}, ALBUM_PHOTO_SET_ID_COLUMN + "=?", 
				new String[] { formatSQLString(photoSetId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		Album result = new Album();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new Album(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					cursor.getInt(4),
					replaceSQLDoubleApostrophe(cursor.getString(5))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}		
		
		return result;
	}
	
	/**
	 * getCount reports the rows in the result, so an empty table gives 0. The whole table is
	 * queried just to count it.
	 */
	public static int countAlbums() {
		// the count
		int count = 0;
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_ALBUMS;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getCount();
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return count;
	}
	
	

	
	
	
	
	/**
	 * Rows are built by index from SELECT *, which relies on the table's column order matching the
	 * Album constructor arguments. Titles sort in SQLite's default binary collation, so uppercase
	 * letters come before lowercase. An empty table gives an empty list.
	 */
	public static ArrayList<Album> getAllAlbums() {
		// return list
		ArrayList<Album> albumsList = new ArrayList<Album>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_ALBUMS
				+ " ORDER BY " + ALBUM_TITLE_COLUMN + " ASC";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				Album entry = new Album(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					cursor.getInt(4),
					replaceSQLDoubleApostrophe(cursor.getString(5))
				);
				
				albumsList.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return albumsList;
	}
	
	/**
	 * Only the exact string version_lite hides albums whose status is status_locked. Any other
	 * value, including null, returns every title; TextUtils.equals accepts null on either side.
	 */
	public static ArrayList<String> getAlbumTitles(String version) {		
ArrayList<String> titles = new ArrayList<String>();
		
		String selectQuery = "";
		
		// create the direct query
		if(TextUtils.equals(version, "version_lite")) {
			selectQuery = "SELECT album_title FROM table_albums"
					+ " WHERE album_status != 'status_locked'";
		} else {
			selectQuery = "SELECT album_title FROM table_albums";
		}
		
		selectQuery += " ORDER BY " + ALBUM_TITLE_COLUMN + " ASC";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				titles.add(replaceSQLDoubleApostrophe(cursor.getString(0)));	
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return titles;
	}
	
	/**
	 * Compares the stored status literally, so only rows holding exactly status_locked are
	 * returned. Stored and raw forms agree here because the value contains no apostrophe.
	 */
	public static ArrayList<Album> getLockedAlbums() {
		// return list
		ArrayList<Album> albumsList = new ArrayList<Album>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_ALBUMS
				+ " WHERE " + ALBUM_STATUS_COLUMN + " = 'status_locked'"
				+ " ORDER BY " + ALBUM_TITLE_COLUMN + " ASC";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				Album entry = new Album(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					cursor.getInt(4),
					replaceSQLDoubleApostrophe(cursor.getString(5))
				);
				
				albumsList.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return albumsList;
	}
	
	/**
	 * Returns an empty DuaItem, never null, when no row has this photo_id. Indices 0 and 1 are the
	 * two integer ids; the rest follow the projection order.
	 */
	public static DuaItem getPhotoById(int photoId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_PHOTOS, 
				new String[] {
					PHOTO_ID_COLUMN,
					ALBUM_ID_COLUMN, 
					PHOTO_PHOTO_ID_COLUMN, 
					PHOTO_TITLE_COLUMN, 
					PHOTO_FARM_COLUMN,
					PHOTO_SERVER_COLUMN,
					PHOTO_SECRET_COLUMN,
					PHOTO_IS_PRIMARY_COLUMN,
					PHOTO_IS_PUBLIC_COLUMN,
					PHOTO_IS_FRIEND_COLUMN,
					PHOTO_IS_FAMILY_COLUMN,
					PHOTO_URL_COLUMN,
					PHOTO_STATUS_COLUMN
				}, PHOTO_ID_COLUMN + "=?", 
				new String[] { String.valueOf(photoId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		DuaItem result = new DuaItem();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new DuaItem(
					cursor.getInt(0),
					cursor.getInt(1),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5)),
					replaceSQLDoubleApostrophe(cursor.getString(6)),
					cursor.getInt(7),
					cursor.getInt(8),
					cursor.getInt(9),
					cursor.getInt(10),
					replaceSQLDoubleApostrophe(cursor.getString(11)),
					replaceSQLDoubleApostrophe(cursor.getString(12))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return result;
	}
	
	
	/**
	 * The photo id is escaped the same way as on insert so it matches the stored form. The column
	 * is not unique; when several rows share the value, only the first is returned. An empty
	 * DuaItem is returned when nothing matches.
	 */
	public static DuaItem getPhotoByPhotoId(String photoId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_PHOTOS, 
				new String[] {
					PHOTO_ID_COLUMN,
					ALBUM_ID_COLUMN, 
					PHOTO_PHOTO_ID_COLUMN, 
					PHOTO_TITLE_COLUMN, 
					PHOTO_FARM_COLUMN,
					PHOTO_SERVER_COLUMN,
					PHOTO_SECRET_COLUMN,
					PHOTO_IS_PRIMARY_COLUMN,
					PHOTO_IS_PUBLIC_COLUMN,
					PHOTO_IS_FRIEND_COLUMN,
					PHOTO_IS_FAMILY_COLUMN,
					PHOTO_URL_COLUMN,
					PHOTO_STATUS_COLUMN
				}, PHOTO_PHOTO_ID_COLUMN + "=?", 
				new String[] { formatSQLString(photoId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		DuaItem result = new DuaItem();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new DuaItem(
					cursor.getInt(0),
					cursor.getInt(1),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5)),
					replaceSQLDoubleApostrophe(cursor.getString(6)),
					cursor.getInt(7),
					cursor.getInt(8),
					cursor.getInt(9),
					cursor.getInt(10),
					replaceSQLDoubleApostrophe(cursor.getString(11)),
					replaceSQLDoubleApostrophe(cursor.getString(12))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return result;
	}
	
	public static int countPhotos() {
		// the count
		int count = 0;
		
		// create the direct query
		String selectQuery = "SELECT * FROM table_photos";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getCount();
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return count;
	}
	
	/**
	 * Counts photos whose album_id equals albumId. An id with no photos, or with no album row at
	 * all, gives 0.
	 */
	public static int countPhotosInAlbum(final int albumId) {
		// the count
		int count = 0;
		
		// create the direct query
		String selectQuery = "SELECT * FROM table_photos WHERE album_id = " + albumId;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getCount();
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return count;
	}
	
	
	/**
	 * Column indices follow the photo table order, with 0 as photo_id and 1 as album_id. An album
	 * id with no photos gives an empty list.
	 */
	public static ArrayList<DuaItem> getPhotosByAlbumId(int albumId) {
		// return list
		ArrayList<DuaItem> results = new ArrayList<DuaItem>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_PHOTOS 
				+ " WHERE album_id = " + albumId
				+ " ORDER BY " + PHOTO_TITLE_COLUMN + " ASC";
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				DuaItem entry = new DuaItem(
						cursor.getInt(0),
						cursor.getInt(1),
						replaceSQLDoubleApostrophe(cursor.getString(2)),
						replaceSQLDoubleApostrophe(cursor.getString(3)),
						replaceSQLDoubleApostrophe(cursor.getString(4)),
						replaceSQLDoubleApostrophe(cursor.getString(5)),
						replaceSQLDoubleApostrophe(cursor.getString(6)),
						cursor.getInt(7),
						cursor.getInt(8),
						cursor.getInt(9),
						cursor.getInt(10),
						replaceSQLDoubleApostrophe(cursor.getString(11)),
						replaceSQLDoubleApostrophe(cursor.getString(12))
				);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return results;
	}
	
	
	/**
	 * ORDER BY random() shuffles the whole table before LIMIT applies, so the cost grows with the
	 * number of photos. An amount of 0 gives an empty list. SQLite treats a negative LIMIT as no
	 * limit and returns every row.
	 */
	public static ArrayList<DuaItem> getRandomPhotos(int amount) {
		// return list
		ArrayList<DuaItem> results = new ArrayList<DuaItem>();
		
		// create the direct query
		String selectQuery = "SELECT DISTINCT * FROM table_photos"
				+ " ORDER BY random() LIMIT " + amount;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				DuaItem entry = new DuaItem(
						cursor.getInt(0),
						cursor.getInt(1),
						replaceSQLDoubleApostrophe(cursor.getString(2)),
						replaceSQLDoubleApostrophe(cursor.getString(3)),
						replaceSQLDoubleApostrophe(cursor.getString(4)),
						replaceSQLDoubleApostrophe(cursor.getString(5)),
						replaceSQLDoubleApostrophe(cursor.getString(6)),
						cursor.getInt(7),
						cursor.getInt(8),
						cursor.getInt(9),
						cursor.getInt(10),
						replaceSQLDoubleApostrophe(cursor.getString(11)),
						replaceSQLDoubleApostrophe(cursor.getString(12))
				);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return results;
	}
	
	
	/**
	 * photo_id is autoincrement, so the highest ids are the most recently inserted rows. Returns
	 * at most 50, newest first.
	 */
	public static ArrayList<DuaItem> getLatestPhotos() {
		// return list
		ArrayList<DuaItem> results = new ArrayList<DuaItem>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM table_photos"
				+ " ORDER BY photo_id DESC LIMIT 50";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				DuaItem entry = new DuaItem(
						cursor.getInt(0),
						cursor.getInt(1),
						replaceSQLDoubleApostrophe(cursor.getString(2)),
						replaceSQLDoubleApostrophe(cursor.getString(3)),
						replaceSQLDoubleApostrophe(cursor.getString(4)),
						replaceSQLDoubleApostrophe(cursor.getString(5)),
						replaceSQLDoubleApostrophe(cursor.getString(6)),
						cursor.getInt(7),
						cursor.getInt(8),
						cursor.getInt(9),
						cursor.getInt(10),
						replaceSQLDoubleApostrophe(cursor.getString(11)),
						replaceSQLDoubleApostrophe(cursor.getString(12))
				);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return results;
	}
	
	public static ArrayList<String> getPlaylistTitles(boolean smartSearch) {
		// return list
		ArrayList<String> playlistsList = new ArrayList<String>();

		// create the direct query
		String selectQuery = "SELECT playlist_title FROM " + TABLE_PLAYLISTS 
				+ " ORDER BY " + PLAYLIST_TITLE_COLUMN + " ASC";

		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();

		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				playlistsList.add(replaceSQLDoubleApostrophe(cursor.getString(0)));
			} while(cursor.moveToNext());
		}

		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		return playlistsList;
	}
	
	
	
	/**
	 * Indices 0 to 5 follow the playlist table order, with only index 0 read as an integer.
	 */
	public static ArrayList<Playlist> getAllPlaylists() {
		// return list
		ArrayList<Playlist> playlistsList = new ArrayList<Playlist>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_PLAYLISTS
				+ " ORDER BY " + PLAYLIST_TITLE_COLUMN + " ASC";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				Playlist entry = new Playlist(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5))
				);
				
				playlistsList.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return playlistsList;
	}
	
	/**
	 * Returns an empty Playlist, never null, when no row has this id.
	 */
	public static Playlist getPlaylistById(int playlistId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_PLAYLISTS, 
				new String[] {
					PLAYLIST_ID_COLUMN, 
					PLAYLIST_NO_COLUMN,
					PLAYLIST_TITLE_COLUMN,
					PLAYLIST_DETAIL_COLUMN,
					PLAYLIST_THUMBNAIL_URL_COLUMN,
					PLAYLIST_STATUS_COLUMN
				}, PLAYLIST_ID_COLUMN + "=?", 
				new String[] { String.valueOf(playlistId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		Playlist result = new Playlist();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new Playlist(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}		
		
		return result;
	}
	
	
	/**
	 * The number is escaped the same way as on insert to match the stored form. Only the first
	 * matching row is used, and an empty Playlist is returned when none match.
	 */
	public static Playlist getPlaylistByNo(String playlistNo) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_PLAYLISTS, 
				new String[] {
					PLAYLIST_ID_COLUMN, 
					PLAYLIST_NO_COLUMN,
					PLAYLIST_TITLE_COLUMN,
					PLAYLIST_DETAIL_COLUMN,
					PLAYLIST_THUMBNAIL_URL_COLUMN,
					PLAYLIST_STATUS_COLUMN
				}, PLAYLIST_NO_COLUMN + "=?", 
				new String[] { formatSQLString(playlistNo) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		Playlist result = new Playlist();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new Playlist(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}		
		
		return result;
	}
	
	
	
	public static int countPlaylists() {
		// the count
		int count = 0;
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_PLAYLISTS;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getCount();
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return count;
	}
	
	
	/**
	 * Index 2 is the integer playlist_id, matching the video table order and the MediaItem
	 * constructor. An id with no videos gives an empty list.
	 */
	public static ArrayList<MediaItem> getVideosByPlaylistId(int playlistId) {
		// return list
		ArrayList<MediaItem> videosList = new ArrayList<MediaItem>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_VIDEOS
				+ " WHERE " + PLAYLIST_ID_COLUMN + " = " + playlistId
				+ " ORDER BY " + VIDEO_TITLE_COLUMN + " ASC";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				MediaItem entry = new MediaItem(
						cursor.getInt(0),
						replaceSQLDoubleApostrophe(cursor.getString(1)),
						cursor.getInt(2),
						replaceSQLDoubleApostrophe(cursor.getString(3)),
						replaceSQLDoubleApostrophe(cursor.getString(4)),
						replaceSQLDoubleApostrophe(cursor.getString(5)),
						replaceSQLDoubleApostrophe(cursor.getString(6)),
						replaceSQLDoubleApostrophe(cursor.getString(7))
				);
				
				videosList.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return videosList;
	}
	
	
	/**
	 * video_id is autoincrement, so this returns up to 50 of the most recently inserted videos,
	 * newest first.
	 */
	public static ArrayList<MediaItem> getLatestVideos() {
		// return list
		ArrayList<MediaItem> results = new ArrayList<MediaItem>();
		
		// create the direct query
		String selectQuery = "SELECT * FROM table_videos"
				+ " ORDER BY video_id DESC LIMIT 50";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				MediaItem entry = new MediaItem(
						cursor.getInt(0),
						replaceSQLDoubleApostrophe(cursor.getString(1)),
						cursor.getInt(2),
						replaceSQLDoubleApostrophe(cursor.getString(3)),
						replaceSQLDoubleApostrophe(cursor.getString(4)),
						replaceSQLDoubleApostrophe(cursor.getString(5)),
						replaceSQLDoubleApostrophe(cursor.getString(6)),
						replaceSQLDoubleApostrophe(cursor.getString(7))
				);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return results;
	}
	
	
	/**
	 * Shuffles the whole video table before LIMIT applies. An amount of 0 gives an empty list; a
	 * negative amount returns every row.
	 */
	public static ArrayList<MediaItem> getRandomVideos(int amount) {
		// return list
		ArrayList<MediaItem> results = new ArrayList<MediaItem>();
		
		// create the direct query
		String selectQuery = "SELECT DISTINCT * FROM table_videos"
				+ " ORDER BY random() LIMIT " + amount;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				MediaItem entry = new MediaItem(
						cursor.getInt(0),
						replaceSQLDoubleApostrophe(cursor.getString(1)),
						cursor.getInt(2),
						replaceSQLDoubleApostrophe(cursor.getString(3)),
						replaceSQLDoubleApostrophe(cursor.getString(4)),
						replaceSQLDoubleApostrophe(cursor.getString(5)),
						replaceSQLDoubleApostrophe(cursor.getString(6)),
						replaceSQLDoubleApostrophe(cursor.getString(7))
				);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return results;
	}
	
	
	/**
	 * Counts videos with this playlist_id. An unknown id gives 0.
	 */
	public static int countVideosInPlaylist(final int playlistId) {
		// the count
		int count = 0;
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_VIDEOS
				+ " WHERE " + PLAYLIST_ID_COLUMN + " = " + playlistId;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getCount();
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
				
		return count;
	}
	
	
	/**
	 * Returns an empty MediaItem, never null, when no row has this id.
	 */
	public static MediaItem getVideoById(int videoId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_VIDEOS, 
				new String[] {
					VIDEO_ID_COLUMN,
					VIDEO_NO_COLUMN,
					PLAYLIST_ID_COLUMN,
					VIDEO_VIDEO_ID_COLUMN, 
					VIDEO_TITLE_COLUMN,
					VIDEO_DETAIL_COLUMN,
					VIDEO_THUMBNAIL_URL_COLUMN,
					VIDEO_STATUS_COLUMN
				}, VIDEO_ID_COLUMN + "=?", 
				new String[] { String.valueOf(videoId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		MediaItem result = new MediaItem();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new MediaItem(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					cursor.getInt(2),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5)),
					replaceSQLDoubleApostrophe(cursor.getString(6)),
					replaceSQLDoubleApostrophe(cursor.getString(7))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return result;
	}
	
	
	/**
	 * Looks up by the escaped number so it matches the stored form. The column is not unique, so
	 * only the first matching row is returned.
	 */
	public static MediaItem getVideoByNo(String videoNo) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_VIDEOS, 
				new String[] {
					VIDEO_ID_COLUMN,
					VIDEO_NO_COLUMN,
					PLAYLIST_ID_COLUMN,
					VIDEO_VIDEO_ID_COLUMN, 
					VIDEO_TITLE_COLUMN, 
					VIDEO_DETAIL_COLUMN,
					VIDEO_THUMBNAIL_URL_COLUMN,
					VIDEO_STATUS_COLUMN
				}, VIDEO_NO_COLUMN + "=?", 
				new String[] { formatSQLString(videoNo) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		MediaItem result = new MediaItem();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new MediaItem(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					cursor.getInt(2),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5)),
					replaceSQLDoubleApostrophe(cursor.getString(6)),
					replaceSQLDoubleApostrophe(cursor.getString(7))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		} 
		
		return result;
	}
	
	
	/**
	 * Looks up by the escaped video id to match the stored form. Only the first matching row is
	 * used, and an empty MediaItem is returned when none match.
	 */
	public static MediaItem getVideoByVideoId(String videoVideoId) {
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.query(TABLE_VIDEOS, 
				new String[] {
					VIDEO_ID_COLUMN,
					VIDEO_NO_COLUMN,
					PLAYLIST_ID_COLUMN,
					VIDEO_VIDEO_ID_COLUMN, 
					VIDEO_TITLE_COLUMN, 
					VIDEO_DETAIL_COLUMN,
					VIDEO_THUMBNAIL_URL_COLUMN,
					VIDEO_STATUS_COLUMN
				}, VIDEO_VIDEO_ID_COLUMN + "=?", 
				new String[] { formatSQLString(videoVideoId) }, 
				null, 
				null, 
				null, 
				null 
		);
		
		// an empty object is returned when nothing is found
		MediaItem result = new MediaItem();
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			result = new MediaItem(
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					cursor.getInt(2),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4)),
					replaceSQLDoubleApostrophe(cursor.getString(5)),
					replaceSQLDoubleApostrophe(cursor.getString(6)),
					replaceSQLDoubleApostrophe(cursor.getString(7))
			);
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		} 
		
		return result;
	}
	
	
	public static int countVideos() {
		// the count
		int count = 0;
		
		// create the direct query
		String selectQuery = "SELECT * FROM " + TABLE_VIDEOS;
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getCount();
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
				
		return count;
	}
	
	/**
	 * Groups photos by title and returns up to amount titles, each with how many rows share it,
	 * largest count first. For titles A, A, B the result is (A, 2), (B, 1). Order among equal
	 * counts is not fixed. Grouping compares the stored escaped text, and each title is unescaped
	 * only after counting.
	 */
	public static ArrayList<NamedCount> getTopPhotoTitles(int amount) {
		// return list
		ArrayList<NamedCount> results = new ArrayList<NamedCount>();
		
		String selectQuery = "SELECT photo_title, COUNT(photo_title) AS `Count`"
				+ " FROM table_photos"
				+ " GROUP BY photo_title"
				+ " ORDER BY `Count` DESC"
				+ " LIMIT " + amount;
				
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				String photoTitle = 
					replaceSQLDoubleApostrophe(
						cursor.getString(0)
					);
				int photoTitleCount = cursor.getInt(1);
				
				NamedCount entry = new NamedCount(photoTitle, photoTitleCount);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
				
		return results;
	}
	
	
	/**
	 * Groups videos by title, largest count first, limited to amount entries. For titles X, Y, Y
	 * the result is (Y, 2), (X, 1). Ties have no fixed order.
	 */
	public static ArrayList<NamedCount> getTopVideoTitles(int amount) {
		// return list
		ArrayList<NamedCount> results = new ArrayList<NamedCount>();
		
		String selectQuery = "SELECT video_title, COUNT(video_title) AS `Count`"
				+ " FROM table_videos"
				+ " GROUP BY video_title"
				+ " ORDER BY `Count` DESC"
				+ " LIMIT " + amount;
				
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			do {
				String videoTitle = 
					replaceSQLDoubleApostrophe(
						cursor.getString(0)
					);
				int videoTitleCount = cursor.getInt(1);
				
				NamedCount entry = new NamedCount(videoTitle, videoTitleCount);
				
				results.add(entry);
				
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
				
		return results;
	}
	
	
	/**
	 * Joins photos to albums by album_id, so a photo whose album row is gone never appears. A null
	 * or empty query or album skips that filter, since formatSQLString turns null into "". The
	 * query matches anywhere in the title, with LOWER applied to both sides. In the lite version,
	 * albums whose photo set id is a single dash are left out. At most 100 rows are returned.
	 */
	public static ArrayList<DetailRecord> searchPhotos(
		String query,
		String album,
		String version
	) {
		// return list
		ArrayList<DetailRecord> results = new ArrayList<DetailRecord>();
		
		// The columns hold the escaped form, which the literals below must escape once more.
		String newQuery = formatSQLString(formatSQLString(query));
		String newAlbum = formatSQLString(formatSQLString(album));
		
		String selectQuery = "SELECT table_photos.photo_id, table_photos.photo_photo_id, table_photos.photo_title, table_albums.album_title, table_photos.photo_status"
				+ " FROM table_photos, table_albums"
				+ " WHERE table_photos.album_id = table_albums.album_id";
		
		if(!TextUtils.isEmpty(newQuery)) {
			selectQuery += " AND LOWER (table_photos.photo_title) LIKE LOWER ('%" + newQuery + "%')";
		}
		
		if(TextUtils.equals(version, "version_lite")) {
			selectQuery += " AND table_albums.album_photo_set_id != '-'";
		}
		
		if(!TextUtils.isEmpty(newAlbum)) {
			selectQuery += " AND table_albums.album_title = '" + newAlbum + "'";
		}
		
		
		selectQuery += " ORDER BY table_photos.photo_title ASC LIMIT 100";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			// Numbers the records from 1 in result order. The first DetailRecord gets 1; this is a
			// position, not a row id.
			int counter = 0;
			do {
				counter++;
				
				DetailRecord entry = new DetailRecord(
					counter,
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4))
				);
				
				results.add(entry);
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
				
		return results;
	}
	
	
	/**
	 * Joins videos to playlists by playlist_id, so a video whose playlist row is gone never
	 * appears. The playlistTitle argument is compared with the playlist title. A null or empty
	 * query or playlistTitle skips that filter. At most 100 rows are returned, ordered by video title.
	 */
	public static ArrayList<DetailRecord> searchVideos(
		String query,
		String playlistTitle,
		String version
	) {
		// return list
		ArrayList<DetailRecord> results = new ArrayList<DetailRecord>();
		
		// The columns hold the escaped form, which the literals below must escape once more.
		String newQuery = formatSQLString(formatSQLString(query));
		String newPlaylistTitle = formatSQLString(formatSQLString(playlistTitle));
		
		String selectQuery = "SELECT table_videos.video_id, table_videos.video_no, table_videos.video_title, table_playlists.playlist_title, table_videos.video_status"
				+ " FROM table_videos, table_playlists"
				+ " WHERE table_videos.playlist_id = table_playlists.playlist_id";
		
		if(!TextUtils.isEmpty(newQuery)) {
			selectQuery += " AND LOWER (table_videos.video_title) LIKE LOWER ('%" + newQuery + "%')";
		}
		
		if(!TextUtils.isEmpty(newPlaylistTitle)) {
			selectQuery += " AND table_playlists.playlist_title = '" + newPlaylistTitle + "'";
		}
		
		
		selectQuery += " ORDER BY table_videos.video_title ASC LIMIT 100";
		
		// get the DB object
		SQLiteDatabase sqLiteDatabase = getDatabase();
		
		// get the cursor
		Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
		
		// properly narrow down the results
		if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
			// Numbers the records from 1 in result order, independent of video_id.
			int counter = 0;
			do {
				counter++;
				
				DetailRecord entry = new DetailRecord(
					counter,
					cursor.getInt(0),
					replaceSQLDoubleApostrophe(cursor.getString(1)),
					replaceSQLDoubleApostrophe(cursor.getString(2)),
					replaceSQLDoubleApostrophe(cursor.getString(3)),
					replaceSQLDoubleApostrophe(cursor.getString(4))
				);
				
				results.add(entry);
			} while(cursor.moveToNext());
		}
		
		if(cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
				
		return results;
	}
	
	
	
	
	
	
	
	
	/**
	 * Creates the gallery tables and recreates them on upgrade
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper{
		
		/**
		 * Every instance opens the same file at the same version. initialize creates only one.
		 */
		public DatabaseHelper(final Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.i(TAG, "new create"); //$NON-NLS-1$
			try {
				db.execSQL(CREATE_ALBUMS_TABLE);
				db.execSQL(CREATE_PHOTOS_TABLE);
				db.execSQL(CREATE_PLAYLISTS_TABLE);
				db.execSQL(CREATE_VIDEOS_TABLE);
			} catch(Exception e) {
				Log.i(TAG, "Exception onCreate() exception"); //$NON-NLS-1$
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.e(TAG, "Upgrading database from version " //$NON-NLS-1$
			+ oldVersion + " to " + newVersion + " ...");  //$NON-NLS-1$//$NON-NLS-2$
			// Every table in TABLE_NAMES is dropped and rebuilt. Raising DATABASE_VERSION
			// therefore erases all stored albums, photos, playlists and videos; nothing is
			// migrated.
			for (String dbTable : TABLE_NAMES) {
				db.execSQL("DROP TABLE IF EXISTS " + dbTable); //$NON-NLS-1$
			}
			// Rebuilds the empty tables on the handle already passed to onUpgrade.
			onCreate(db);
		}
	}
}
