/*
 * Runs one HTTP fetch as a task. a_() takes the URL from request.e_2 and sends a GET when
 * request.f_2 is null, or a POST with f_2 as the body otherwise. doGet and doPost both keep their
 * open connection in the shared connection field and release it through disconnect() in their
 * finally blocks, so f() can close that same connection. A failed attempt shows up only as a null
 * result. a_() tries up to three times, hands the first non-null response to request.a and then to
 * c.c(), and throws after the third failure.
 */
package com.igexin.push.f.a;

import android.os.Process;

import com.igexin.a.a.d.d;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class HttpRequestTask extends d {
   /**
    * Holds only the connection of the attempt in progress; disconnect() resets it to null, so it
    * is null between attempts.
    */
   private HttpURLConnection connection;
   public b request;

   public HttpRequestTask(b request) {
      super(0);
      this.request = request;
   }

   /**
    * Returns the whole response body, or null on any exception, including a status of 400 or above
    * that makes getInputStream throw; a_() counts null as a failed attempt.
    */
   private byte[] doGet(String url) {
      InputStream in = null;
      ByteArrayOutputStream out = null;

      try {
         this.connection = (HttpURLConnection)(new URL(url)).openConnection();
         // Both the connect step and each blocking read are capped at 30 000 ms; without these
         // caps a stalled server would hold the task thread indefinitely.
         this.connection.setConnectTimeout(30000);
         this.connection.setReadTimeout(30000);
         in = this.connection.getInputStream();
         out = new ByteArrayOutputStream();
         byte[] buffer = new byte[1024];

         while(true) {
            int len = in.read(buffer);
            if (len == -1) {
               return out.toByteArray();
            }

            out.write(buffer, 0, len);
         }
      } catch (Exception e) {
         return null;
      } finally {
         if (in != null) {
            try {
               in.close();
            } catch (Exception e) {
            }
         }

         if (out != null) {
            try {
               out.close();
            } catch (Exception e) {
            }
         }

         this.disconnect();
      }
   }

   private byte[] doPost(String url, byte[] data) {
      DataOutputStream out = null;
      InputStream in = null;
      ByteArrayOutputStream result = null;

      try {
         this.connection = (HttpURLConnection)(new URL(url)).openConnection();
         this.connection.setConnectTimeout(30000);
         this.connection.setReadTimeout(30000);
         this.connection.setDoInput(true);
         this.connection.setDoOutput(true);
         this.connection.setRequestMethod("POST");
         this.connection.setUseCaches(false);
         // Redirects are not followed, so a 3xx reply returns the body of the redirect response
         // itself.
         this.connection.setInstanceFollowRedirects(false);
         this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         this.connection.connect();
         out = new DataOutputStream(this.connection.getOutputStream());
         // The whole body is written in one call. An empty array sends a zero-length body; a null
         // array throws here and is reported as a null result.
         out.write(data, 0, data.length);
         out.flush();
         in = this.connection.getInputStream();
         result = new ByteArrayOutputStream();
         byte[] buffer = new byte[1024];

         while(true) {
            int len = in.read(buffer);
            if (len == -1) {
               return result.toByteArray();
            }

            result.write(buffer, 0, len);
         }
      } catch (Exception e) {
         return null;
      } finally {
         if (out != null) {
            try {
               out.close();
            } catch (Exception e) {
            }
         }

         if (in != null) {
            try {
               in.close();
            } catch (Exception e) {
            }
         }

         if (result != null) {
            try {
               result.close();
            } catch (Exception e) {
            }
         }

         this.disconnect();
      }
   }

   private void disconnect() {
      if (this.connection != null) {
         try {
            this.connection.disconnect();
            this.connection = null;
         } catch (Exception e) {
         }
      }

   }

   @Override
   public final void a_() throws UnsupportedEncodingException, JSONException {
      super.a_();
      // Priority 10 is Android's background level, which keeps these blocking calls from competing
      // with the UI thread.
      Process.setThreadPriority(10);
      // Without a request or a URL the task returns quietly: no attempt, no callback and no
      // exception.
      if (this.request != null && this.request.e_2 != null) {
         for(int i = 0; i < 3; ++i) {
            byte[] resData;
            if (this.request.f_2 == null) {
               resData = this.doGet(this.request.e_2);
            } else {
               resData = this.doPost(this.request.e_2, this.request.f_2);
            }

            if (resData != null) {
               this.request.a(resData);
               com.igexin.a.a.b.c.c().a(this.request);
               com.igexin.a.a.b.c.c().d();
               return;
            }

            // After the third null result (i takes 0, 1, 2), a checked Exception is thrown through
            // sneakyThrow even though the throws clause doesn't name it; its message then reports
            // 3 tries.
            if (i == 2) {
               throw HttpRequestTask.<RuntimeException>sneakyThrow(new Exception("http request exception, try times = " + (i + 1)));
            }
         }

      }
   }

   @Override
   public final int b() {
      return -2147483638;
   }

   @Override
   public void d() {
      n = true;
   }

   @Override
   protected void e() {
   }

   @Override
   public void f() {
      super.f();
      // Closes whatever connection the field holds, after the base f() has run.
      this.disconnect();
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
