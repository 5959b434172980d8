package com.selsavex.blossom.construction.reconsitution.ui.activity.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 会话Activity
 */
public class ConversationActivity extends BaseActivity {
    private String mTitle;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarBackView();
        setToolbarRight(R.drawable.toolbar_group, new ToolbarView.OnToolbarRightClickListener() {
            // Reads mTitle and mTargetId when clicked, not when set, so it sees the values
            // assigned further down in onCreate.
            @Override
            public void onToolbarRightClick(View view) {
                RongGroupUserInfoModel model = new RongGroupUserInfoModel(mTitle);
                model.setId(mTargetId);

                NaviUtils.navToMemberList(ConversationActivity.this, model);
            }
        });

        Intent intent = getIntent();

        // Requires the intent to carry data; a missing or empty title parameter falls back to "群组"
        // just below.
        mTitle = intent.getData().getQueryParameter("title");

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "群组";
        }

        mTargetId = intent.getData().getQueryParameter("targetId");

        // Upper-casing with Locale.ROOT maps a segment such as "private" to "PRIVATE" to match
        // enum constant names; a segment with no matching constant makes valueOf throw
        // IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.ROOT));

        setToolbarTitle(mTitle);
        showFragment();
    }

    private void showFragment() {
        ConversationFragment conversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        conversationFragment.setUri(uri);

        showFragment(conversationFragment);
    }
}
