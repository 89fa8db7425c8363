/*
 * Shows one picture full-size in a FacePhotoView built in code rather than inflated. newInstance
 * passes the VideoPlayerBean through the argument Bundle, so the page can read it again when the
 * fragment is recreated.
 */
package vchat.mediaplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.imageloader.FacePhotoView;

import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.im.bean.DisplayMessage;

/**
 * One picture page of VideoPlayerActivity: the local file when there is one, else the remote url
 * (kept in uriPath for pictures). A tap closes the viewer.
 */
public class ImageFragment extends BaseFragmentOlder {

    private VideoPlayerBean bean;

    public static ImageFragment newInstance(VideoPlayerBean bean, int index, DisplayMessage message) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("index", index);
        args.putParcelable("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requireArguments throws when the fragment was not made through newInstance.
        bean = (VideoPlayerBean) requireArguments().getSerializable("bean");
        FacePhotoView photoView = new FacePhotoView(inflater.getContext(), null);
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // TextUtils.isEmpty counts null and "" as empty: with localPath "" the remote uriPath is
        // loaded.
        photoView.loadImage(TextUtils.isEmpty(bean.localPath) ? bean.uriPath : bean.localPath);
        // Finishes the hosting activity, not only this page.
        photoView.setOnClickListener(v -> requireActivity().finish());
        return photoView;
    }
}
