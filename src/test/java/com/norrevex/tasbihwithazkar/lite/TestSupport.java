package com.norrevex.tasbihwithazkar.lite;

import app.photogallery.db.AzkarDatabase;
import app.photogallery.db.PhotoGalleryDatabase;
import app.stubs.FlickrStubServer;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * What every Robolectric test here shares. Robolectric gives each test a new application and new
 * files, but the databases keep the helper of the first init in a static field: each test starts
 * them anew, as a fresh install would.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Drops the databases' helpers, then starts the app as Android would: its providers, then the
     * application's onCreate.
     */
    public static void startApp() {
        reset(AzkarDatabase.class, "instance");
        reset(PhotoGalleryDatabase.class, "helper");
        Robolectric.setupContentProvider(PicassoProvider.class);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * The Flickr stand-in on a free port of 127.0.0.1, serving stubs/flickr, with the app's
     * Flickr addresses pointed at it.
     */
    public static FlickrStubServer startFlickrStub() throws IOException {
        FlickrStubServer server = new FlickrStubServer(new File("stubs/flickr"));
        server.start(0);
        server.applyToSystemProperties();
        return server;
    }

    private static void reset(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
