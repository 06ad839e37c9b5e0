/*
 * Shows a single notice image, which is loaded from the JsonNotice passed in through the fragment
 * arguments. Tapping the image opens the full notice list. newInstance stores the notice under
 * EXTRA_NOTICE, and onCreate reads it back before onCreateView loads the image.
 */
package com.valrario.tipsterpro.ui.notice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrario.android.cardview.CardViewOptional;
import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.JsonNotice;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

public class NoticeFragment extends AbstractBaseFragment {

    private static final String EXTRA_NOTICE = "notice";
    private JsonNotice mNotice;

    /**
     * Any tap opens the notice list, whichever notice this fragment shows.
     */
    private View.OnClickListener mOnClickNotice = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new NoticeListIntent.Builder(getContext()).build());
        }
    };

    public NoticeFragment() {
        // Required empty public constructor
    }

    public static NoticeFragment newInstance(JsonNotice notice) {
        Bundle args = new Bundle();
        // Keeping the notice in the arguments Bundle lets the framework restore it when it
        // recreates the fragment.
        args.putSerializable(EXTRA_NOTICE, notice);
        NoticeFragment noticeFragment = new NoticeFragment();
        noticeFragment.setArguments(args);
        return noticeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNotice = (JsonNotice) arguments.getSerializable(EXTRA_NOTICE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);

        CardViewOptional vNoticeContainer = view.findViewById(R.id.vNoticeContainer);
        ImageView imgNotice = view.findViewById(R.id.img_notice);
        imgNotice.setOnClickListener(mOnClickNotice);

        // Without a notice, the image view stays empty, but the card and its click action are
        // still set up.
        if (mNotice != null) {
            Glide.with(getContext()).load(mNotice.getImageUrl()).into(imgNotice);
        }
        vNoticeContainer.setShadow(15);
        return view;
    }

    @Override
    protected void onUserSignInStateChanged() {

    }
}
