/*
 * Finds the chat list's five views by id and stores each in the fragment: the ListView, the
 * SideBar, a letter TextView, the search EditText and the search TextView. No click listener is
 * attached here. unbind nulls the five fields and refuses a second call.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.SideBar;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment target;

  public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
    this.target = target;

    // Lookups run in order and each throws on a missing or mistyped view, so if an earlier one
    // fails the later fields stay null.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.tv_letter_dialog, "field 'mTvDialog'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSideBar = null;
    target.mTvDialog = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
  }
}
