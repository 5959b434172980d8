/*
 * Runs the actions d posts as message codes, one at a time on the main looper. Code 0 reconnects
 * when no socket is open, 1 clears k, 2 adopts the Socket in obj, 3 tears down when i() is true, 4
 * cancels tasks before closing or tearing down, and 5 reconnects now or waits.
 */
package com.igexin.a.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.a.a.c.a;

import java.net.Socket;

// 将多线程调用清除 socket 连接，集中执行
class i extends Handler {
  final d a_3;

  public i(d socketManager) {
    super(Looper.getMainLooper());

    a_3 = socketManager;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      // wake up tcp
      case 0:
        if (a_3.j()) {
          return;
        }
        a_3.e();
        break;
      case 1:
        a_3.k = false;
        break;
      case 2:
        a_3.a((Socket) msg.obj);
        break;
      case 3:
        if (!a_3.i()) {
          return;
        }
        a_3.g();
        break;
      case 4:
        a_3.k();
        // With no objects left, only e.a().e(false) is called; otherwise f() closes but keeps
        // references, and g() runs only when i() is true.
        if (a_3.j == null && a_3.i == null && a_3.h == null) {
          com.igexin.push.core.a.e.a().e(false);
          return;
        } else if (!a_3.i()) {
          a_3.f();
          return;
        }
        a_3.g();
        break;
      case 5:
        if (a_3.i()) {
          a.b("SocketManager|tcp is already close, auto reconnect immediately ########");
          com.igexin.push.core.a.e.a().e((Boolean) msg.obj);
        } else {
          a.b("SocketManager|auto reconnect will run after tcp close ########");
        }
    }
  }
}
