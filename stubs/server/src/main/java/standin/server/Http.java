// Stand-in for the app's back end: a small HTTP/1.1 reader and writer over plain or TLS sockets
// (request line, headers, Content-Length or chunked bodies, multipart/form-data, keep-alive).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] data;
    }

    /** One parsed request. */
    static final class Req {
        String method;
        String target;
        String host;
        String path;          // path after the service prefix, without leading or double slashes
        String service;       // first path segment, e.g. mobile-construction-service
        final Map<String, String> query = new LinkedHashMap<String, String>();
        final Map<String, String> headers = new LinkedHashMap<String, String>();
        final Map<String, String> vars = new LinkedHashMap<String, String>();
        byte[] body = new byte[0];
        JSONObject json;
        List<Part> parts = new ArrayList<Part>();
        String user;          // login name of the token holder, set by the router

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** Path variable, then query parameter, then JSON body field, as a string. */
        String param(String name) {
            if (vars.containsKey(name)) {
                return vars.get(name);
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (json != null && json.containsKey(name)) {
                Object v = json.get(name);
                return v == null ? null : (v instanceof String ? (String) v : JSON.toJSONString(v));
            }
            return null;
        }

        JSONObject body() {
            return json == null ? new JSONObject() : json;
        }

        boolean keepAlive(String version) {
            String c = header("connection");
            if (c != null && c.equalsIgnoreCase("close")) {
                return false;
            }
            if ("HTTP/1.0".equals(version)) {
                return c != null && c.equalsIgnoreCase("keep-alive");
            }
            return true;
        }
    }

    /** Reads one line ended by CRLF or LF; null at end of stream before any byte. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        boolean any = false;
        while ((b = in.read()) != -1) {
            any = true;
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                buf.write(b);
            }
            if (buf.size() > 65536) {
                throw new IOException("line too long");
            }
        }
        if (!any) {
            return null;
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    static void readHeaders(InputStream in, Map<String, String> headers) throws IOException {
        String line;
        while ((line = readLine(in)) != null && line.length() > 0) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
    }

    static byte[] readBody(InputStream in, OutputStream out, Req req) throws IOException {
        if ("100-continue".equalsIgnoreCase(req.header("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
        }
        String te = req.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) {
                    throw new IOException("eof in chunk size");
                }
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi >= 0 ? size.substring(0, semi) : size).trim(), 16);
                if (n == 0) {
                    // trailers up to the empty line
                    readHeaders(in, new LinkedHashMap<String, String>());
                    break;
                }
                buf.write(readFully(in, n));
                readLine(in);
            }
            return buf.toByteArray();
        }
        String cl = req.header("content-length");
        if (cl != null) {
            return readFully(in, Integer.parseInt(cl.trim()));
        }
        return new byte[0];
    }

    static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] data = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(data, off, n - off);
            if (r < 0) {
                throw new IOException("eof in body");
            }
            off += r;
        }
        return data;
    }

    /** Splits the request target into host, service prefix, path and query. */
    static void parseTarget(Req req) {
        String t = req.target;
        if (t.startsWith("http://") || t.startsWith("https://")) {
            int start = t.indexOf("://") + 3;
            int slash = t.indexOf('/', start);
            req.host = slash < 0 ? t.substring(start) : t.substring(start, slash);
            t = slash < 0 ? "/" : t.substring(slash);
        } else if (req.host == null) {
            req.host = req.header("host");
        }
        String q = null;
        int qm = t.indexOf('?');
        if (qm >= 0) {
            q = t.substring(qm + 1);
            t = t.substring(0, qm);
        }
        List<String> segs = new ArrayList<String>();
        for (String s : t.split("/")) {
            if (s.length() > 0) {
                segs.add(decode(s));
            }
        }
        req.service = segs.isEmpty() ? "" : segs.get(0);
        StringBuilder p = new StringBuilder();
        for (int i = 1; i < segs.size(); i++) {
            if (p.length() > 0) {
                p.append('/');
            }
            p.append(segs.get(i));
        }
        req.path = p.toString();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.length() == 0) {
                    continue;
                }
                int eq = kv.indexOf('=');
                if (eq < 0) {
                    req.query.put(decode(kv), "");
                } else {
                    req.query.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
                }
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Fills json (JSON or form bodies) or parts (multipart) from the raw body. */
    static void parseBody(Req req) {
        String ct = req.header("content-type");
        if (req.body.length == 0) {
            return;
        }
        String lower = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            String boundary = null;
            for (String p : ct.split(";")) {
                p = p.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = p.substring(9).replace("\"", "");
                }
            }
            if (boundary != null) {
                req.parts = parseMultipart(req.body, boundary);
            }
            return;
        }
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            JSONObject o = new JSONObject();
            for (String kv : text.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    o.put(decode(kv.substring(0, eq)), decode(kv.substring(eq + 1)));
                }
            }
            req.json = o;
            return;
        }
        if (text.startsWith("{")) {
            try {
                req.json = JSON.parseObject(text);
            } catch (Exception e) {
                req.json = null;
            }
        }
    }

    static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<Part>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            // skip CRLF after the delimiter
            while (start < body.length && (body[start] == '\r' || body[start] == '\n')) {
                start++;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                pos = next;
                continue;
            }
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next;
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
                dataEnd -= 2;
            }
            Part part = new Part();
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.fileName = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            part.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, part.data, 0, part.data.length);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String reason(int code) {
        switch (code) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 501: return "Not Implemented";
            default: return code >= 500 ? "Server Error" : "Status";
        }
    }

    static void write(OutputStream out, int code, String contentType, byte[] body, boolean keepAlive,
                      Map<String, String> extra) throws IOException {
        StringBuilder h = new StringBuilder();
        h.append("HTTP/1.1 ").append(code).append(' ').append(reason(code)).append("\r\n");
        h.append("Content-Type: ").append(contentType).append("\r\n");
        h.append("Content-Length: ").append(body.length).append("\r\n");
        if (extra != null) {
            for (Map.Entry<String, String> e : extra.entrySet()) {
                h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            }
        }
        h.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
