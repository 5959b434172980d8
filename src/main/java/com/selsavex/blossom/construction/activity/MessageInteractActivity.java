/*
 * Shows a pull-to-refresh list of messages and lets the user reply to one of them from an input
 * bar at the bottom. A MessageReplyBean arriving over EventBus picks the target message, its list
 * position and its row view, then opens the bar. The send button posts the reply; on a successful
 * result it either adds a locally built reply to that row or reloads the whole list. Focus on the
 * input raises the keyboard and starts a polling Runnable that waits for the visible window height
 * to settle, then scrolls the list so the chosen row sits just above the bar. The user profile,
 * taken from the application or fetched once, supplies the name and role for locally built
 * replies.
 */
package com.selsavex.blossom.construction.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.adapter.MessageInteractAdapter;
import com.selsavex.blossom.construction.common.util.DeviceInfoUtil;
import com.selsavex.blossom.construction.common.util.Utils;
import com.selsavex.blossom.construction.common.widget.MessageEditText;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;
import com.selsavex.blossom.modle.imple.CustomerBean;
import com.selsavex.blossom.modle.imple.MessageInteractBean;
import com.selsavex.blossom.modle.imple.MessageReplyBean;
import com.selsavex.blossom.modle.imple.ReplieBean;
import com.selsavex.marklin.library.ProgressLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 留言互动详情界面
 */
public class MessageInteractActivity extends BaseActivity implements View.OnFocusChangeListener {

    private ListView mListView;
    private MessageInteractAdapter mAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private List<MessageInteractBean> mMessageInteracts;
    private View mFootBar;
    private MessageEditText mEtMessage;
    private TextView mSend;
    /**
     * Set on focus gain and cleared on focus loss; the showSoftPanel loop re-posts itself only
     * while this is true, so losing focus ends the polling.
     */
    private boolean softPanelIsShow = false;
    /**
     * Row view of the message being replied to, taken from the latest MessageReplyBean;
     * showSoftPanel reads its screen position, so a reply event has to set it before the keyboard
     * loop runs.
     */
    private View commentView;
    /**
     * Target of the next reply; this, mCreateMessageName and mPosition are all overwritten by each
     * MessageReplyBean event, and mPosition is the adapter index that receives the locally built
     * reply.
     */
    private String mMessageId;
    private String mCreateMessageName;
    private int mPosition;
    private int mScreenHeight;
    /**
     * Visible-frame bottom from the previous poll in showSoftPanel; 0 means there is no earlier
     * reading.
     */
    private int mShowLastHeight;
    /**
     * Fills the name and role of locally built replies; stays null if neither the application nor
     * getUserInfo provides a profile.
     */
    private CustomerBean mCustomer;

    /**
     * Only stores the fetched profile; an error is ignored, leaving mCustomer null so that
     * successful replies fall back to a full reload.
     */
    private UI_Handler<JsonResponse> userUIHanlder = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse jsonResponse) {
            mCustomer = (CustomerBean) jsonResponse.jsonBean;
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {

        }
    };
    /**
     * On success, a reply built from the input text is added to the chosen message so it shows
     * without reloading the list; without a loaded profile the list is reloaded instead.
     */
    private UI_Handler<JsonResponse> replyHanlder = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                Utils.showToast(R.string.reply_msg_success);
                ReplieBean bean = new ReplieBean();
                // The text is read here, before closeSoftPanel below clears the field; swapping
                // these steps would add an empty reply.
                bean.setContent(mEtMessage.getText().toString());
                if (mCustomer != null) {
                    bean.setCreate_by(mCustomer.getName());
                    // The timestamp comes from the device clock at the moment the response is
                    // handled.
                    bean.setCreate_time(Utils.dateToString(new Date(), null));
                    bean.setRole_name(mCustomer.getRole());
                    mAdapter.updateReplyList(bean, mPosition);
                } else {
                    getMessageInteract();
                }
            }
            // Runs after a failed result as well as a successful one, hiding the bar and emptying
            // the field; the error callback below leaves the bar open with the text in place.
            closeSoftPanel();
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_interact);
        // Registration lets onEventMainThread receive reply requests; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // 获取个人信息，主要是角色信息需要
        mCustomer = ConstructApp.getInstance().getUserInfo();
        // Only when the application holds no profile is one requested through ServiceApi and
        // stored by userUIHanlder.
        if (mCustomer == null) {
            getUserInfo();
        }
        // Views must be bound before getMessageInteract, which uses mPullRefreshListView.
        initview();
        getMessageInteract();
    }

    private void getUserInfo() {
        ServiceApi api = null;
        try {
            api = RpcFramework.produce(ServiceApi.class, new JsonHandler(CustomerBean.class), userUIHanlder);
            api.getCustomerCenter();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dropping focusability takes focus away from the field, which runs onFocusChange(false) and
     * hides the keyboard; hiding the bar and clearing the text complete the reset.
     */
    private void closeSoftPanel() {
        mEtMessage.setFocusable(false);
        mEtMessage.setFocusableInTouchMode(false);
        mFootBar.setVisibility(View.GONE);
        mEtMessage.setText("");
    }

    /**
     * Focusability has to be restored before requestFocus, because closeSoftPanel and focus loss
     * turn it off; gaining focus then starts the keyboard and scroll logic in onFocusChange.
     */
    private void openSoftPanel() {
        mFootBar.setVisibility(View.VISIBLE);
        mEtMessage.setFocusable(true);
        mEtMessage.setFocusableInTouchMode(true);
        mEtMessage.requestFocus();
    }

    private void sendMessage() {
        // Only zero-length input is rejected with a toast; text made of spaces is sent as it is.
        if (!TextUtils.isEmpty(mEtMessage.getText().toString())) {
            ServiceApi api = null;
            try {
                api = RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonResBean.class), replyHanlder);
                // Uses the message id and name from the last reply event; both are still null if
                // no event has arrived.
                api.replyMessage(mMessageId, mCreateMessageName, mEtMessage.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                StatisticsManager.getInstance().sendException(e);
            }
        } else {
            Utils.showToast(R.string.reply_msg_empty);
        }
    }

    /**
     * 获取留言互动
     */
    private void getMessageInteract() {
        // The list enters its refreshing state only when a connection is reported; the request
        // below is issued either way.
        if (Utils.CheckNetworkConnection(getApplicationContext())) {
            mPullRefreshListView.setRefreshing(false);
        }
        ServiceApi api = null;
        try {
            // uiHanlder is an instance field initializer, so it already exists when onCreate calls
            // this method.
            api = RpcFramework.produce(ServiceApi.class, new JsonHandler(MessageInteractBean.class), uiHanlder);
            api.getMessageInteract();
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }

    private void initview() {
        // Kept for showSoftPanel, which treats a visible-frame bottom different from this value as
        // the keyboard being open.
        mScreenHeight = DeviceInfoUtil.getScreenWH(this).y;// 屏幕高度
        mSend = (TextView) findViewById(R.id.send_tv);
        mFootBar = findViewById(R.id.rl_foot_bar);
        mEtMessage = (MessageEditText) findViewById(R.id.message_et);
        mEtMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // The keyboard's send action is consumed without sending, so only the send button
                // posts a reply; other actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    return true;
                }
                return false;
            }
        });
        mEtMessage.setOnFocusChangeListener(this);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.message_interact_listview);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                getMessageInteract();
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        this.mTitleLayout.setTitle("留言互动");
        // 返回操作
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        progressLayout = (ProgressLayout) findViewById(R.id.progress_layout);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the list closes the reply bar; returning false lets scrolling and
                // item clicks go on as usual.
                closeSoftPanel();
                return false;
            }
        });
        mMessageInteracts = new ArrayList<MessageInteractBean>();
        mAdapter = new MessageInteractAdapter(this, mMessageInteracts);
        mListView.setAdapter(mAdapter);
    }

    private UI_Handler<JsonResponse> uiHanlder = new UI_Handler<JsonResponse>() {
        @Override
        public void onResponse(JsonResponse jsonResponse) {
            if (jsonResponse.isSuccess()) {
                // The refresh indicator is stopped only for a successful result, and an empty
                // result switches to the empty view without clearing the adapter.
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.onRefreshComplete();
                }
                MessageInteractBean mInteractBean = (MessageInteractBean) jsonResponse.jsonBean;
                if (mInteractBean.getMessages() == null || mInteractBean.getMessages().isEmpty()) {
                    progressLayout.showEmpty();
                } else {
                    progressLayout.showContent();
                    mAdapter.replaceAll(mInteractBean.getMessages());
                    // Example: 5 messages give the title 留言互动(5).
                    mTitleLayout.setTitle("留言互动" + "(" + mInteractBean.getMessages().size() + ")");
                }
            } else {
                progressLayout.showError();
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            progressLayout.showError();
        }
    };

    /**
     * The bottom edge of the window's visible frame, which the polling below compares between runs
     * to tell when the keyboard has finished appearing.
     */
    private int getDecorViewHeight() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(mEtMessage, InputMethodManager.SHOW_FORCED);
            // showSoftPanel first runs 20 ms later and then keeps polling every 10 ms.
            handler.postDelayed(showSoftPanel, 20);

        } else {
            softPanelIsShow = false;
            // Focusability is removed so the field cannot take focus again until openSoftPanel
            // restores it.
            mEtMessage.setFocusable(false);
            mEtMessage.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(mEtMessage.getWindowToken(), 0);
        }

    }

    /**
     * Waits until two readings in a row agree and differ from mScreenHeight, then scrolls the list
     * so the bottom of commentView lines up with the top of the foot bar.
     */
    final Runnable showSoftPanel = new Runnable() {
        @Override
        public void run() {
            int show = getDecorViewHeight();
            if (mShowLastHeight == show && show != mScreenHeight) {
                int[] bottomLoc = new int[2];
                mFootBar.getLocationOnScreen(bottomLoc);
                int[] loc = new int[2];
                commentView.getLocationOnScreen(loc);
                int footScroll = 100;
                // Example: a row bottom at y=1400 and a bar top at y=1100 give 300, and
                // smoothScrollBy moves the content up 300 px over 100 ms; a negative value scrolls
                // the other way.
                int commentDis = loc[1] + commentView.getHeight() - bottomLoc[1] ;
                mListView.smoothScrollBy(commentDis, footScroll);
                commentView.getLocationOnScreen(loc);
                // Reset so that the next opening needs two fresh equal readings instead of
                // matching a stale one.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = show;
                // Stops re-posting once focus is lost, so the loop ends with the keyboard.
                if (softPanelIsShow)
                    handler.postDelayed(this, 10);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        // Every posted object reaches this method, and only a MessageReplyBean is acted on;
        // ThreadMode.MAIN lets it change the views directly.
        if (object instanceof MessageReplyBean) {
            MessageReplyBean bean = (MessageReplyBean) object;
            commentView = bean.getmView();
            mMessageId = bean.getMsgId();
            mPosition = bean.getPosition();
            mCreateMessageName = bean.getReplyName();
            // The hint shows who will be replied to, as 回复: followed by the name.
            mEtMessage.setHint("回复:" + mCreateMessageName);
            openSoftPanel();
        }
    }
}
