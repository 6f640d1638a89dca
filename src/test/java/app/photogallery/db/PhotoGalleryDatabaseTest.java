/*
 * Tests PhotoGalleryDatabase's static API on albums, photos, playlists and videos: insert, lookup
 * by each key, update, count, search and delete. Inserts return the stored id, and every later
 * lookup is checked against that id. Text values carry apostrophes, so each round trip shows that
 * quoting keeps values whole and in their own columns. The version strings "version_lite" and
 * "version_pro" choose what the album list and the photo search leave out.
 */
package app.photogallery.db;

import static org.junit.Assert.assertEquals;

import app.model.Album;
import app.model.DetailRecord;
import app.model.DuaItem;
import app.model.MediaItem;
import app.model.Playlist;

import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryDatabaseTest {

    @Before
    public void setUp() {
        // Runs before each test. The exact counts and the get(0) reads below assume that no rows
        // are left over from earlier tests.
        TestSupport.startApp();
    }

    /**
     * An album and its photo as the sync tasks store them and the gallery and search screens read
     * them back, apostrophes intact and each value in its own field.
     */
    @Test
    public void albumAndPhotoRoundTrip() {
        // The constructor's id of 0 is not what gets stored: insertAlbum returns the new row id as
        // a long, and the test narrows it to int to compare it with the model ids.
        int albumId = (int) PhotoGalleryDatabase.insertAlbum(
                new Album(0, "Bob's Album", "Bob's trip", "set'1", 2, "status_unlocked"));
        // The photoset id "set'1" carries an apostrophe, so finding the row by it checks that
        // quoting also holds in a WHERE value.
        Album album = PhotoGalleryDatabase.getAlbumByPhotoSetId("set'1");
        assertEquals(albumId, album.getId());
        assertEquals("Bob's Album", album.getTitle());
        assertEquals("Bob's trip", album.getDescription());
        assertEquals(2, album.getPhotoCount());
        assertEquals("status_unlocked", album.getStatus());
        album.setTitle("Ann's Album");
        // A return of 1 means exactly one row matched the album's id. The read back by id then
        // shows the new title.
        assertEquals(1, PhotoGalleryDatabase.updateAlbum(album));
        assertEquals("Ann's Album", PhotoGalleryDatabase.getAlbumById(albumId).getTitle());
        // get(0) is the inserted album only because it is the only album in the table.
        assertEquals("set'1", PhotoGalleryDatabase.getAllAlbums().get(0).getPhotosetId());

        int photoId = (int) PhotoGalleryDatabase.insertPhoto(new DuaItem(0, albumId, "p1", "Bob's sunset",
                "5", "server", "secret", 1, 0, 0, 1, "-", "status_unlocked"));
        DuaItem photo = PhotoGalleryDatabase.getPhotoByPhotoId("p1");
        assertEquals(photoId, photo.getId());
        assertEquals(albumId, photo.getAlbumId());
        assertEquals("Bob's sunset", photo.getTitle());
        assertEquals("5", photo.getFarm());
        assertEquals("server", photo.getServer());
        assertEquals("secret", photo.getSecret());
        assertEquals(1, photo.getIsPrimary());
        assertEquals(1, photo.getIsFamily());
        assertEquals("status_unlocked", photo.getStatus());
        // Setting the original address and calling updatePhoto is the same write that
        // RecentPhotos.record makes for the detail screen.
        photo.setOriginalUrl("https://example.org/o.jpg");
        assertEquals(1, PhotoGalleryDatabase.updatePhoto(photo));
        assertEquals("https://example.org/o.jpg", PhotoGalleryDatabase.getPhotoById(photoId).getOriginalUrl());
        assertEquals(1, PhotoGalleryDatabase.countPhotos());
        assertEquals(1, PhotoGalleryDatabase.countPhotosInAlbum(albumId));
        assertEquals(photoId, PhotoGalleryDatabase.getPhotosByAlbumId(albumId).get(0).getId());

        // The search screen shows the category as title and the image url as album, and opens
        // the photo by the sort order.
        ArrayList<DetailRecord> found = PhotoGalleryDatabase.searchPhotos("Bob's", "Ann's Album", "version_pro");
        assertEquals(1, found.size());
        assertEquals(photoId, found.get(0).getId());
        assertEquals("Bob's sunset", found.get(0).getTitle());
        assertEquals("Ann's Album", found.get(0).getAlbumTitle());

        // Both deletes must bring both counts back to zero.
        PhotoGalleryDatabase.deletePhoto(photo);
        PhotoGalleryDatabase.deleteAlbum(album);
        assertEquals(0, PhotoGalleryDatabase.countPhotos());
        assertEquals(0, PhotoGalleryDatabase.countAlbums());
        // A deleted id does not come back as null. It comes back as an empty album whose id is 0,
        // so the check is on getId.
        assertEquals(0, PhotoGalleryDatabase.getAlbumById(albumId).getId());
    }

    /**
     * The lite version leaves locked albums out of the album filter and photos of albums with no
     * photo set out of the search; any other version sees both.
     */
    @Test
    public void liteVersionHidesLockedAlbumsAndAlbumsWithoutPhotoSet() {
        // The album inserted third has "-" as its photoset, which this test treats as having no
        // photo set. Its one photo, "sky", is the only photo in the table.
        PhotoGalleryDatabase.insertAlbum(new Album(0, "Locked", "", "s1", 0, "status_locked"));
        PhotoGalleryDatabase.insertAlbum(new Album(0, "Open", "", "s2", 0, "status_unlocked"));
        int noSetId = (int) PhotoGalleryDatabase.insertAlbum(new Album(0, "No set", "", "-", 0, "status_unlocked"));
        PhotoGalleryDatabase.insertPhoto(new DuaItem(0, noSetId, "p1", "sky", "", "", "", 0, 0, 0, 0, "-", ""));

        // The albums went in as Locked, Open, No set, yet both lists come back sorted by title.
        // The lite list drops only "Locked", the album with status_locked.
        assertEquals(Arrays.asList("No set", "Open"), PhotoGalleryDatabase.getAlbumTitles("version_lite"));
        assertEquals(Arrays.asList("Locked", "No set", "Open"), PhotoGalleryDatabase.getAlbumTitles("version_pro"));
        // getLockedAlbums takes no version, so it finds "Locked" whatever the version.
        assertEquals("Locked", PhotoGalleryDatabase.getLockedAlbums().get(0).getTitle());
        // A null album filter means no album limit. The lite search still finds nothing, because
        // "sky" belongs to the album with no photo set, while the pro search finds it.
        assertEquals(0, PhotoGalleryDatabase.searchPhotos("sky", null, "version_lite").size());
        assertEquals(1, PhotoGalleryDatabase.searchPhotos("sky", null, "version_pro").size());
    }

    /**
     * A playlist and its video as the video screens store and read them, apostrophes intact and
     * each value in its own field.
     */
    @Test
    public void playlistAndVideoRoundTrip() {
        int playlistId = (int) PhotoGalleryDatabase.insertPlaylist(
                new Playlist(0, "PL'1", "Talk's", "Talk's detail", "thumb.jpg", "status_unlocked"));
        Playlist playlist = PhotoGalleryDatabase.getPlaylistByNo("PL'1");
        assertEquals(playlistId, playlist.getId());
        assertEquals("Talk's", playlist.getTitle());
        assertEquals("Talk's detail", playlist.getDetail());
        assertEquals("thumb.jpg", playlist.getThumbnailUrl());
        assertEquals("status_unlocked", playlist.getStatus());
        // The update passes a whole new Playlist under the same id. Its blank detail and thumbnail
        // rewrite those columns as well as the title.
        assertEquals(1, PhotoGalleryDatabase.updatePlaylist(
                new Playlist(playlistId, "PL'1", "Ann's talks", "", "", "status_locked")));
        assertEquals("Ann's talks", PhotoGalleryDatabase.getPlaylistById(playlistId).getTitle());
        assertEquals("status_locked", PhotoGalleryDatabase.getAllPlaylists().get(0).getStatus());
        // With the argument false, the list still holds the playlist that was just set to
        // status_locked.
        assertEquals(Arrays.asList("Ann's talks"), PhotoGalleryDatabase.getPlaylistTitles(false));
        assertEquals(1, PhotoGalleryDatabase.countPlaylists());

        int videoId = (int) PhotoGalleryDatabase.insertVideo(
                new MediaItem(0, "V'1", playlistId, "yt'1", "Bob's talk", "Bob's detail", "v.jpg", "status_unlocked"));
        MediaItem video = PhotoGalleryDatabase.getVideoByNo("V'1");
        assertEquals(videoId, video.getId());
        assertEquals(playlistId, video.getPlaylistId());
        assertEquals("yt'1", video.getVideoId());
        assertEquals("Bob's talk", video.getTitle());
        assertEquals("Bob's detail", video.getDetail());
        assertEquals("v.jpg", video.getThumbnailUrl());
        // A video can be found by its row number, "V'1", or by its video id, "yt'1". Both lookups
        // must reach the same row.
        assertEquals(videoId, PhotoGalleryDatabase.getVideoByVideoId("yt'1").getId());
        assertEquals(1, PhotoGalleryDatabase.updateVideo(
                new MediaItem(videoId, "V'1", playlistId, "yt'1", "Bob's new talk", "", "", "status_locked")));
        assertEquals("Bob's new talk", PhotoGalleryDatabase.getVideoById(videoId).getTitle());
        assertEquals("status_locked", PhotoGalleryDatabase.getVideosByPlaylistId(playlistId).get(0).getStatus());
        assertEquals(1, PhotoGalleryDatabase.countVideos());
        assertEquals(1, PhotoGalleryDatabase.countVideosInPlaylist(playlistId));

        // Even under version_lite the search finds the video, although it is now status_locked.
        // The result's album title is the playlist's title.
        ArrayList<DetailRecord> found = PhotoGalleryDatabase.searchVideos("Bob's", "Ann's talks", "version_lite");
        assertEquals(1, found.size());
        assertEquals(videoId, found.get(0).getId());
        assertEquals("Bob's new talk", found.get(0).getTitle());
        assertEquals("Ann's talks", found.get(0).getAlbumTitle());

        PhotoGalleryDatabase.deleteVideo(video);
        PhotoGalleryDatabase.deletePlaylist(playlist);
        assertEquals(0, PhotoGalleryDatabase.countVideos());
        assertEquals(0, PhotoGalleryDatabase.countPlaylists());
        // As with albums, a deleted video reads back as an empty item whose id is 0.
        assertEquals(0, PhotoGalleryDatabase.getVideoById(videoId).getId());
    }
}
