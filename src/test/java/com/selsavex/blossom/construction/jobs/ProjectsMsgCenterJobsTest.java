/*
 * UI tests of the message centre, run on the main looper through Robolectric shadows, each logging
 * in first through the base class. The first test goes from the main screen's toolbar to the
 * centre, then to the system message list, and checks that the list's first message matches the
 * summary line. It then follows a message that carries a customer id to the project list, and
 * finally reopens the centre to check that no unread count is shown. The second test opens the
 * notice list, taps one notice, checks its detail, and reopens the list to see it still marked
 * read. Every screen loads its content after it opens, so each check first polls with waitUntil,
 * and assertTrue fails the test if the condition never becomes true.
 */
package com.selsavex.blossom.construction.jobs;

import static com.selsavex.blossom.construction.jobs.ProjectsJobsTest.app;
import static com.selsavex.blossom.construction.jobs.ProjectsJobsTest.open;
import static com.selsavex.blossom.construction.jobs.ProjectsJobsTest.rows;
import static com.selsavex.blossom.construction.jobs.ProjectsJobsTest.started;
import static com.selsavex.blossom.construction.jobs.ProjectsJobsTest.text;
import static com.selsavex.blossom.construction.jobs.ProjectsJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavex.blossom.construction.AppTestCase;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.model.msg_center.SystemMsgModel;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.MessageCenterActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.NoticeMessageActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.NoticeMsgDetailActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center.SystemMessageActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.project_list.ProjectListActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The message centre: its summary of system messages and notices, the system message list that
 * marks them read, and a notice read from its detail.
 */
public class ProjectsMsgCenterJobsTest extends AppTestCase {

    @Test
    public void messageCentreOpensSystemMessagesWhichAreThenRead() throws Exception {
        login("zhangwei", "Zw123456");
        MainActivity main = open(MainActivity.class, MainActivity.getCallingIntent(app(), 0, null));
        // The click only starts an activity; open then builds that activity from the Intent that
        // started() returns, so the click must come first.
        main.findViewById(R.id.toolbar_right_layout).performClick();
        MessageCenterActivity centre = open(MessageCenterActivity.class, started(MessageCenterActivity.class));
        final View systemRow = centre.findViewById(R.id.layout_system_msg);
        // An empty content text means the summary has not loaded yet, so reading it before this
        // wait could capture an empty string.
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return ((TextView) systemRow.findViewById(R.id.tv_content)).getText().length() > 0;
            }
        }));
        // Kept for comparison with the first system message, which requires the summary to show
        // the same message that heads the list.
        String latest = ((TextView) systemRow.findViewById(R.id.tv_content)).getText().toString();

        systemRow.performClick();
        final SystemMessageActivity system = open(SystemMessageActivity.class, started(SystemMessageActivity.class));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return !rows(system.findViewById(R.id.check_can_scroll_view)).isEmpty();
            }
        }));
        List<?> messages = rows(system.findViewById(R.id.check_can_scroll_view));
        assertTrue(messages.size() >= 2);
        assertEquals(latest, ((SystemMsgModel) messages.get(0)).getContent());
        // Checks the rendered row texts as well as the adapter data, so the message must actually
        // be bound to a view.
        assertTrue(texts(system.findViewById(R.id.check_can_scroll_view)).contains(latest));

        // A message naming a customer leads to that customer's project.
        int named = 0;
        // Walks from index 0 to the first message with a non-empty customer id; the test relies on
        // at least one existing, since with none get(named) eventually throws
        // IndexOutOfBoundsException.
        while (TextUtils.isEmpty(((SystemMsgModel) messages.get(named)).getCustomerId())) {
            named++;
        }
        RecyclerView recycler = (RecyclerView) system.findViewById(R.id.check_can_scroll_view);
        // Scrolling and then idling the main looper lets the layout pass run, so a view holder
        // exists for that position even when the row started off screen.
        recycler.scrollToPosition(named);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(named).itemView.performClick();
        Intent projects = started(ProjectListActivity.class);
        ProjectFilterModel filter = (ProjectFilterModel) projects.getSerializableExtra("intent.extra.project.filter.data");
        // The filter must hold exactly one project id, the message's customer id, passed under
        // that extra key.
        assertEquals(Arrays.asList(((SystemMsgModel) messages.get(named)).getCustomerId()), filter.getProjectIds());

        // The list has read them all: the centre opened again counts none unread.
        MessageCenterActivity again = open(MessageCenterActivity.class, MessageCenterActivity.getCallIntent(app()));
        final View systemRow2 = again.findViewById(R.id.layout_system_msg);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return ((TextView) systemRow2.findViewById(R.id.tv_content)).getText().length() > 0;
            }
        }));
        // GONE, not just zero text, is what marks that nothing is unread after the list was
        // viewed.
        assertEquals(View.GONE, systemRow2.findViewById(R.id.tv_count).getVisibility());
    }

    @Test
    public void noticeTappedInTheListIsReadAndShowsItsDetail() throws Exception {
        login("zhangwei", "Zw123456");
        // Opened directly from its call intent; this test does not need the main screen.
        MessageCenterActivity centre = open(MessageCenterActivity.class, MessageCenterActivity.getCallIntent(app()));
        centre.findViewById(R.id.layout_notice_msg).performClick();
        Intent listIntent = started(NoticeMessageActivity.class);
        final NoticeMessageActivity notices = open(NoticeMessageActivity.class, listIntent);
        final ViewGroup list = (ViewGroup) notices.findViewById(R.id.ultimate_list);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // row() gives null until a child with this title is laid out, which is how the
                // wait detects that the list has loaded.
                return row(list, "五一假期工地停工安排") != null;
            }
        }));
        // The title counts the list's child views, for example three laid-out rows give "通知消息(3)",
        // so this holds only while every notice has a child view.
        assertEquals("通知消息(" + list.getChildCount() + ")", text(notices, R.id.tv_toolbar_title));

        tap(list, row(list, "五一假期工地停工安排"));
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                // The row is looked up again on each poll, so a view rebound after the read state
                // changes is still found.
                return row(list, "五一假期工地停工安排").findViewById(R.id.iv_red_point).getVisibility() != View.VISIBLE;
            }
        }));
        // The detail is built from the intent the tap started, and its title is awaited because
        // the detail loads after opening.
        Intent detailIntent = started(NoticeMsgDetailActivity.class);
        final NoticeMsgDetailActivity detail = open(NoticeMsgDetailActivity.class, detailIntent);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return "五一假期工地停工安排".equals(text(detail, R.id.tv_title));
            }
        }));
        assertEquals("行政部", text(detail, R.id.tv_create_by));

        // The server keeps it read: a fresh list shows no red point on it.
        NoticeMessageActivity again = open(NoticeMessageActivity.class, listIntent);
        final ViewGroup list2 = (ViewGroup) again.findViewById(R.id.ultimate_list);
        assertTrue(waitUntil(new Condition() {
            @Override
            public boolean met() {
                return row(list2, "五一假期工地停工安排") != null;
            }
        }));
        assertTrue(row(list2, "五一假期工地停工安排").findViewById(R.id.iv_red_point).getVisibility() != View.VISIBLE);
    }

    /**
     * Searches only the children currently laid out, returning the first whose texts contain the
     * title, or null; a row scrolled out of view is not found.
     */
    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger tap on a row of a list that listens to touches rather than clicks. */
    private static void tap(ViewGroup list, View row) {
        // getLeft and getTop are relative to the list, matching the coordinates dispatchTouchEvent
        // on the list expects; for example a row at left 0, width 720, top 200 and height 100
        // gives the point (360, 250).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share the down time t, and the up comes 50 ms later at the same point, so
        // the gesture reads as a short tap rather than a move.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
