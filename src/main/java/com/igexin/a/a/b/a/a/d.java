/*
 * Singleton that adopts one socket and builds one object over its input stream and one over its
 * output stream, with both sharing a fresh com.igexin.a.a.b.d. Timed tasks sit in list d, sorted
 * by comparator p under monitor m, and the head's delay sets the time passed to c.c().b. Other
 * tasks go into queue c_3 under lock a_3, and condition b is signalled. Connection changes are
 * posted as message codes to handler n, which runs them one at a time on the main looper.
 */
package com.igexin.a.a.b.a.a;

import android.os.Message;

import com.igexin.a.a.c.a;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// 管理底层 TCP 连接：读写线程、定时任务与断线重连
public final class d {
  /**
   * Alarm delay in milliseconds: the head task's y seconds in b(k), or the smallest remaining
   * delay found in a(String).
   */
  private long o;
  private com.igexin.a.a.b.b e_2;
  private Socket g;
  private com.igexin.a.a.b.d f;

  /**
   * Set by g() so its teardown runs once; message 1 in the handler sets it back to false.
   */
  boolean k;

  c j;
  l i;
  j h;

  public Lock a_3 = new ReentrantLock();
  public Condition b = a_3.newCondition();
  public ConcurrentLinkedQueue c_3 = new ConcurrentLinkedQueue();

  private static d l;

  private static final Object m = new Object();
  public List<k> d = new ArrayList<k>();

  private final Comparator p = new h(this);
  /**
   * Bound to the main looper; b(), c(), d() and a(boolean) only post codes to it.
   */
  i n = new i(this);

  private d() {
  }

  public static synchronized d a() {
    if (l == null) {
      l = new d();
    }

    return l;
  }

  void a(Socket socket) {
    try {
      // When j.g() is true the socket is closed, not adopted, and no reader or writer is started.
      if (j.g()) {
        try {
          socket.close();
        } catch (Exception e) {
        }
        return;
      }

      // g and f are set before the stream objects are built, since both get the same f; if
      // building fails, b() posts message 4.
      g = socket;
      f = new com.igexin.a.a.b.d();

      b(socket);
      c(socket);
    } catch (Exception e) {
      a.b("2.8SocketManager|" + e.toString());
      b();
    }
  }

  void b(k task) {
    // Tasks without a positive y or without a D are not kept and get o() instead. Example: adding
    // a task with y = 30 to an empty list sets o to 30000 and an alarm at now + 30000 + e.v; with
    // other tasks present, no new alarm is set here.
    if (task.y > 0 && task.D != null) {
      long now = System.currentTimeMillis();
      task.b(now);

      synchronized (m) {
        d.add(task);
        Collections.sort(d, p);
        o = TimeUnit.SECONDS.toMillis(d.get(0).y);

        // 重新取最小的定时器设置一个闹钟
        if (o > 0 && d.size() == 1) {
          a.b("SocketManager|add : "
                  + task.toString()
                  + " --- "
                  + task.c.getClass().getSimpleName()
                  + " set alarm delay = "
                  + (o + com.igexin.a.a.d.e.v));
          com.igexin.a.a.b.c.c().b(now + o + com.igexin.a.a.d.e.v);
        }
      }
    } else {
      task.o();
    }
  }

  private void b(Socket socket) throws IOException {
    h = new j(new m(socket.getInputStream()), e_2, f);
    h.a(new f(this));
    com.igexin.a.a.b.c.c().a(h, true);
  }

  private void c(Socket socket) throws IOException {
    i = new l(new n(socket.getOutputStream()), e_2, f);
    i.a(new g(this));
    com.igexin.a.a.b.c.c().a(i, true);
  }

  /**
   * Runs from message 0 only when j() reports no open socket; the new j replaces any old one.
   */
  final void e() {
    a.b("SocketManager | tcp is disconnect, wake up, reconnect tcp");
    j = new c(new e(this));
    com.igexin.a.a.b.c.c().a(j, true);
  }

  /**
   * Closes everything in place but keeps the references; h(), called through g(), is what drops
   * them. Exceptions from each step are ignored, so the later steps still run.
   */
  final void f() {
    if (j != null) {
      j.h();
    }

    if (i != null) {
      i.h();
      if (i.j != null) {
        try {
          i.j.a();
        } catch (Exception e) {
        }
      }
    }

    if (h != null) {
      h.h();
      if (h.i != null) {
        try {
          h.i.a();
        } catch (Exception e) {
        }
      }
    }

    if (g != null) {
      try {
        if (!g.isClosed()) {
          g.close();
        }
      } catch (Exception e) {
      }
    }
  }

  final void g() {
    // Because of k, a second call before message 1 arrives does nothing, so e.a().b(false) is
    // called once per teardown.
    if (!k) {
      k = true;
      h();
      com.igexin.push.core.a.e.a().b(false);
    }
  }

  private void h() {
    // The back-links i.j and h.i are cleared before the objects are dropped; the socket is not
    // closed here.
    if (i != null) {
      i.j = null;
      i = null;
    }

    if (h != null) {
      h.i = null;
      h = null;
    }

    j = null;
    g = null;
    f = null;
  }

  final boolean i() {
    return ((j == null) || j.e)
            && ((h == null) || h.e)
            && ((i == null) || i.e);
  }

  final boolean j() {
    return g != null && !g.isClosed();
  }

  final void k() {
    // Every timer task and every queued task gets o(), then both collections are emptied.
    com.igexin.a.a.b.c.c().f();

    a.b("SocketManager|cancel alrm +++");
    synchronized (m) {
      if (!d.isEmpty()) {
        Iterator<k> iterator = d.iterator();
        while (iterator.hasNext()) {
          iterator.next().o();
        }

        d.clear();
      }
    }

    if (!l.c_3.isEmpty()) {
      Iterator<k> iterator = l.c_3.iterator();
      while (iterator.hasNext()) {
        iterator.next().o();
      }

      l.c_3.clear();
    }
  }

  public void a(k task) {
    try {
      a_3.lock();
      c_3.offer(task);
      b.signalAll();
    } catch (Exception e) {
      a.b("SocketManager|add socket task : " + e.toString());
    } finally {
      try {
        a_3.unlock();
      } catch (Exception e) {
      }
    }
  }

  /**
   * Stored for objects built later, and pushed into the current ones so they switch at once.
   */
  public void a(com.igexin.a.a.b.b config) {
    this.e_2 = config;

    if (h != null) {
      h.j = config;
    }
    if (i != null) {
      i.i = config;
    }
  }

  public void a(String s) {
    long now = System.currentTimeMillis();

    synchronized (m) {
      a.b("2.8SocketManager|class : " + s + " arrive---");
      // The first task whose D.a(now, task) is true is cancelled, reported through D.a(task),
      // removed, and ends the loop. Each task before it lowers o to its D.b delay when smaller;
      // for example, o 30000 with delays 12000 and 45000 ends at 12000.
      boolean timedOut = false;
      Iterator<k> iterator = d.iterator();
      while (iterator.hasNext()) {
        k task = iterator.next();
        if (task.D.a(now, task)) {
          task.o();
          task.D.a(task);
          timedOut = true;
          iterator.remove();
          break;
        } else {
          long delay = task.D.b(now, task);
          if (o < 0 || o > delay) {
            o = delay;
          }
        }
      }

      com.igexin.a.a.b.c.c().f();

      // A timeout posts message 4 through d(); otherwise the head task is handed on and removed,
      // and an alarm is set only if tasks remain and o is positive.
      if (timedOut) {
        a.b("2.8SocketManager|remove timer task, time out");
        d();
      } else {
        if (d.size() > 0) {
          k task = d.get(0);
          task.o();
          com.igexin.a.a.b.c.c().a(task);
          d.remove(task);
          a.b("2.8SocketManager|remove : " + task.toString() + " -- " + task.c.getClass().getSimpleName());
        }

        int tasks = d.size();
        a.b("2.8SocketManager" + "remove timer task, timerTask size = " + tasks);

        if (tasks > 0 && o > 0) {
          a.b("SocketManager|time task list not empty, set alarm delay = " + o);
          com.igexin.a.a.b.c.c().b(now + o + com.igexin.a.a.d.e.v);
        }
      }
    }
  }

  /**
   * Message 5 carries auth; the handler reconnects at once only when i() is true.
   */
  public synchronized void a(boolean auth) {
    Message msg = Message.obtain();
    msg.obj = auth;
    msg.what = 5;
    n.sendMessage(msg);
  }

  public synchronized void b() {
    n.sendEmptyMessage(4);
  }

  public void c() {
    n.sendEmptyMessage(0);
  }

  public synchronized void d() {
    a.b("SocketManager|alarm timeout, disconnect tcp #########");
    n.sendEmptyMessage(4);
  }
}
