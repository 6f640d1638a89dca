/*
 * Displays one photo and keeps its download button in step with the host's download status.
 * onAttach takes the host as ActionListener, and onCreateView binds the views, reads the DuaItem
 * from the arguments and calls updateDownloadButton. That method picks one of three states. When
 * the photo is not downloaded and the device is online, it starts an OriginalSizeTask. Results
 * come back through onTaskResult, which loads the image and reports a changed original URL to the
 * host. Only the latest task is kept, and it is cancelled before a new lookup and in onDestroy.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dua.FlickrUrls;

import app.model.DuaItem;

import app.sync.OriginalSizeTask;

import app.ui.listener.ActionListener;
import app.ui.listener.SelectionListener;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.ImageUtils;
import com.norrevex.tasbihwithazkar.lite.components.OfflineNotifier;

/**
 * Shows one DuaItem image with share and download or delete actions. It passes itself to
 * OriginalSizeTask as the listener whose onTaskResult handles results.
 */
public class ImageDetailFragment extends Fragment implements SelectionListener {

    private static final String LOG_TAG = ImageDetailFragment.class.getSimpleName();
    private ImageView imageView, downloadIcon;
    private ProgressBar progressBar;

    /**
     * Read from the arguments in onCreateView; onTaskResult may update its original URL.
     */
    private DuaItem photo;
    /**
     * The host activity, set in onAttach and cleared in onDetach; the helpers below check for
     * null, so they do nothing once the fragment is detached.
     */
    private ActionListener callbacks;
    /**
     * Holds only the most recent lookup, so an earlier task is no longer reachable once it is
     * replaced.
     */
    private OriginalSizeTask downloadTask;
    private TextView downloadLabel;

    /**
     * Passes the label and icon views so the host can change the button itself.
     */
    private void onDownloadClicked(View v) {
        if (callbacks != null) {
            callbacks.onDownloadClick(photo, downloadLabel, downloadIcon);
        }
    }

    private void onImageClicked(View v) {
        if (callbacks != null) {
            callbacks.onImageClick(v, photo);
        }
    }

    private void onShareClicked(View v) {
        if (callbacks != null) {
            callbacks.onShareClick(photo);
        }
    }

    private void showMessage(String message) {
        if (callbacks != null) {
            callbacks.showMessage(message);
        }
    }

    /**
     * Uses callbacks without a null check. This holds because it is called from onCreateView,
     * which the fragment lifecycle runs after onAttach has set callbacks.
     */
    private void updateDownloadButton() {
        // Get currently downloading task if any and cancel it
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        // The same id keys both the host's status lookup and the sizes URL below.
        String photoId = photo.getPhotoId();
        // Look up the download status of this photo
        String downloadStatus = callbacks.getPhotoDownloadStatus(photoId);
        // getPhotoDownloadStatus must not return null, or equals throws. Any status other than these
        // two falls to the download branch.
        if (downloadStatus.equals("status_downloading")) {
            // Switch cancel button
            downloadLabel.setText("Cancel");
            downloadIcon.setImageDrawable(
                getResources().getDrawable(R.mipmap.ic_clear_black_48dp));
        } else if (downloadStatus.equals("status_available")) {
            // Show photo and change to delete button
            ImageUtils.loadImageWithFallback(
                getActivity(), imageView, progressBar, photoId, R.drawable.thumbnail, null);
            downloadLabel.setText("Delete");
            downloadIcon.setImageDrawable(
                getActivity().getResources().getDrawable(R.mipmap.ic_delete_black_48dp));
        } else {
            // Not downloaded: fetch the photo sizes when online
            imageView.setVisibility(View.GONE);
            String url = FlickrUrls.buildPhotoSizesUrl(photoId);
            // The return value is treated as "online"; when it is false, no task starts and the
            // placeholder is shown.
            boolean online = OfflineNotifier.alertIfOffline(getActivity(), false, false);
            if (online) {
                // This fragment is the listener, so the result reaches onTaskResult on this
                // instance.
                downloadTask = new OriginalSizeTask(this, url);
                downloadTask.execute();
            } else {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.thumbnail));
                showMessage("No Internet Connection!");
            }
            // Set in both the online and offline cases, since in neither is the photo stored yet.
            downloadLabel.setText("Download");
            downloadIcon.setImageDrawable(
                getActivity().getResources().getDrawable(R.mipmap.ic_file_download_black_48dp));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        imageView = view.findViewById(R.id.touchImageViewImageDetail);
        progressBar = view.findViewById(R.id.progressBarImageDetail);
        downloadIcon = view.findViewById(R.id.imageViewDetailDownload);
        downloadLabel = view.findViewById(R.id.textViewDetailDownload);
        View shareClick = view.findViewById(R.id.viewClickDetailShare);
        View downloadClick = view.findViewById(R.id.viewClickDetailDownload);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageClicked(v);
            }
        });
        shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClicked(v);
            }
        });
        downloadClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClicked(v);
            }
        });
        // Must be set before updateDownloadButton, which reads it. The arguments must hold a
        // DuaItem under this key, or this throws NullPointerException or ClassCastException.
        photo = (DuaItem) getArguments().getSerializable("arg_photo_model");
        updateDownloadButton();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an unfinished lookup when the fragment is destroyed.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this the click and message helpers become no-ops, and onTaskResult takes its
        // branch that does not report to the host.
        callbacks = null;
    }

    /**
     * When isFailure is true, result is only shown as a message and the image comes from the built
     * URL or the placeholder. Otherwise result is the image source.
     */
    @Override
    public void onTaskResult(String result, boolean isSuccess, boolean isFailure) {
        if (isFailure) {
            String photoId = photo.getPhotoId();
            // Falls back to a URL built from the photo's farm, server, id and secret.
            String url = FlickrUrls.buildPhotoUrl(photo.getFarm(), photo.getServer(), photoId, photo.getSecret());
            // TextUtils.isEmpty treats null as empty too, so a missing URL also shows the
            // placeholder instead of loading.
            if (TextUtils.isEmpty(url)) {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(
                    getResources().getDrawable(R.drawable.thumbnail));
            } else {
                progressBar.setVisibility(View.VISIBLE);
                ImageUtils.loadThumbnail(getActivity(), imageView, progressBar, photoId, url);
            }
            // The failure text is shown in both branches, and only while a host is attached.
            showMessage(result);
        } else {
            if (callbacks != null) {
                ImageUtils.loadImageAndCache(
                    getActivity(),
                    imageView,
                    progressBar,
                    photo.getPhotoId(),
                    null,
                    result,
                    false);
                // TextUtils.equals is null-safe: a stored null versus "u" counts as changed and is
                // reported, while "u" versus "u" is skipped, so the host hears of each new URL
                // once.
                if (!TextUtils.equals(photo.getOriginalUrl(), result)) {
                    // Report the photo only when its stored result changed
                    photo.setOriginalUrl(result);
                    callbacks.onOriginalUrlFound(photo);
                }
            } else {
                // With no host, the image still loads, but the new URL is neither stored on photo
                // nor reported.
                ImageUtils.loadImageAndCache(
                    getActivity(),
                    imageView,
                    progressBar,
                    photo.getPhotoId(),
                    null,
                    result,
                    false);
            }
        }
    }

    @Override
    public void onTaskStarted(String message) {
        // No use here for now
    }

    @Override
    public void onTaskProgress(String message) {
        // No use here for now
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws ClassCastException when the host does not implement ActionListener, so a
            // wrong host fails at attach time, not on the first click.
            callbacks = (ActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement FragmentDetailCallbacks.");
        }
    }
}
