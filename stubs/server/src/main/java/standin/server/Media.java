// Stand-in for the app's back end: the image service and other files. Uploads (multipart "files"
// parts) are kept in memory and answered with URLs that GET image-service/files/{id} serves
// (with "_200x200" thumbnails scaled on request). Files the seed names but nobody uploaded are
// drawn once as PNG pictures of their name. Also the captcha PNGs, the short-video store (upload
// token and form upload), the supervision contract file and the cashier page.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import static standin.server.Router.fail;
import static standin.server.Router.obj;
import static standin.server.Router.ok;

final class Media {

    /** Public base of stored files; the host is only a name, every host reaches this server. */
    static final String BASE = "http://image.example/image-service/files/";

    private Media() {
    }

    static void routes() {
        Router.add("F",
                "POST image-service", "GET image-service/files/{file}",
                "GET project/get-video-token", "POST video-upload", "GET files/contract/{customer_id}",
                "POST money/cashier/{billing_id}", "GET money/cashier/{billing_id}");
    }

    static Object handle(String key, Http.Req r) {
        switch (key) {
            case "POST image-service":
                return upload(r);
            case "GET image-service/files/{file}":
                return serve(r.vars.get("file"));
            case "GET project/get-video-token": {
                // The upload token of the short-video store: a signed-looking value for this user.
                String token = "standin:" + r.user + ":" + Store.token();
                VIDEO_TOKENS.add(token);
                return ok("upload_token", token, "domain_url", BASE);
            }
            case "POST video-upload":
                return videoUpload(r);
            case "GET files/contract/{customer_id}":
                return contractFile(r.vars.get("customer_id"));
            default:
                return cashierPage(r.vars.get("billing_id"));
        }
    }

    /** Upload tokens handed out by get-video-token. */
    private static final java.util.Set<String> VIDEO_TOKENS = new java.util.HashSet<String>();

    /**
     * The short-video store's form upload: "token" (one handed out) and "file" parts; the file is
     * kept under a new key that BASE serves, answered as the store does with {key, hash}.
     */
    private static Object videoUpload(Http.Req r) {
        String token = null;
        Http.Part file = null;
        for (Http.Part p : r.parts) {
            if ("token".equals(p.name) && p.data != null) {
                token = new String(p.data, StandardCharsets.UTF_8);
            } else if ("file".equals(p.name)) {
                file = p;
            }
        }
        if (token == null || !VIDEO_TOKENS.contains(token)) {
            return Router.Resp.json(401, obj("error", "bad token"));
        }
        if (file == null || file.data == null) {
            return Router.Resp.json(400, obj("error", "file is empty"));
        }
        String key = Store.token().substring(0, 20) + ".mp4";
        Store.FILES.put(key, new Object[]{typeOf(".mp4"), file.fileName, file.data});
        Main.log("stored video " + file.fileName + " (" + file.data.length + " bytes) as " + key);
        return obj("key", key, "hash", Store.token());
    }

    private static Object upload(Http.Req r) {
        long start = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (Http.Part p : r.parts) {
            if (p.fileName == null || p.data == null) {
                continue;
            }
            String ext = "";
            int dot = p.fileName.lastIndexOf('.');
            if (dot >= 0) {
                ext = p.fileName.substring(dot).toLowerCase();
            }
            if (ext.length() == 0 || ext.length() > 6) {
                ext = sniffExt(p.data);
            }
            String id = Store.token().substring(0, 20) + ext;
            Store.FILES.put(id, new Object[]{typeOf(ext), p.fileName, p.data});
            Main.log("stored upload " + p.fileName + " (" + p.data.length + " bytes) as " + id);
            list.add(obj("fileID", BASE + id, "originName", p.fileName, "size", String.valueOf(p.data.length),
                    "statusCode", 1, "respcode", 0, "msg", "上传成功"));
        }
        if (list.isEmpty()) {
            return Router.Resp.json(400, obj("fileList", list, "msg", "没有文件"));
        }
        // The image service has its own envelope: fileList and costTime, no status.
        return obj("fileList", list, "costTime", String.valueOf(System.currentTimeMillis() - start));
    }

    private static Object serve(String file) {
        Object[] f = Store.FILES.get(file);
        if (f == null) {
            String thumb = file.replace("_200x200", "");
            if (!thumb.equals(file) && (Store.FILES.containsKey(thumb) || seeded(thumb))) {
                f = Store.FILES.get(thumb);
                if (f == null) {
                    f = drawSeeded(thumb);
                }
                byte[] small = scale((byte[]) f[2], 200);
                return Router.Resp.of(200, small == null ? (String) f[0] : "image/png", small == null ? (byte[]) f[2] : small);
            }
            if (seeded(file)) {
                f = drawSeeded(file);
            }
        }
        if (f == null) {
            return Router.notFoundResp("文件");
        }
        return Router.Resp.of(200, (String) f[0], (byte[]) f[2]);
    }

    /** Whether the seed names this file (in any URL under BASE), or it is a sign-in's place picture. */
    private static boolean seeded(String file) {
        return file.startsWith("map-") || Store.db.toJSONString().contains(BASE + file);
    }

    /** Draws a picture for a seeded file name once and keeps it. */
    private static Object[] drawSeeded(String file) {
        String label = file;
        int dot = label.lastIndexOf('.');
        if (dot > 0) {
            label = label.substring(0, dot);
        }
        byte[] png = picture(label, 640, 480);
        Object[] f = new Object[]{"image/png", file, png};
        Store.FILES.put(file, f);
        return f;
    }

    static byte[] picture(String label, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hash = label.hashCode();
        g.setColor(new Color(120 + (hash & 0x3f), 140 + ((hash >> 6) & 0x3f), 150 + ((hash >> 12) & 0x3f)));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 160));
        g.setStroke(new BasicStroke(3));
        for (int i = 0; i < 6; i++) {
            g.drawRect(20 + i * 30, 20 + i * 20, w - 40 - i * 60, h - 40 - i * 40);
        }
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(label, 40, h / 2);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] scale(byte[] data, int size) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(data));
            if (src == null) {
                return null;
            }
            double k = Math.min(1.0, (double) size / Math.max(src.getWidth(), src.getHeight()));
            int w = Math.max(1, (int) (src.getWidth() * k));
            int h = Math.max(1, (int) (src.getHeight() * k));
            BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = dst.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            return png(dst);
        } catch (IOException e) {
            return null;
        }
    }

    /** The captcha picture: the text drawn with noise, as base64 PNG. */
    static String captchaPngBase64(String text) {
        int w = 120;
        int h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235, 240, 245));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(Store.RND.nextInt(200), Store.RND.nextInt(200), Store.RND.nextInt(200)));
            g.drawLine(Store.RND.nextInt(w), Store.RND.nextInt(h), Store.RND.nextInt(w), Store.RND.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(30 + Store.RND.nextInt(120), 30 + Store.RND.nextInt(120), 30 + Store.RND.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 26, 32 + Store.RND.nextInt(6) - 3);
        }
        g.dispose();
        return Base64.getEncoder().encodeToString(png(img));
    }

    private static String sniffExt(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P') {
            return ".png";
        }
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return ".jpg";
        }
        return ".bin";
    }

    private static String typeOf(String ext) {
        if (".png".equals(ext)) {
            return "image/png";
        }
        if (".jpg".equals(ext) || ".jpeg".equals(ext)) {
            return "image/jpeg";
        }
        if (".gif".equals(ext)) {
            return "image/gif";
        }
        if (".mp4".equals(ext)) {
            return "video/mp4";
        }
        if (".pdf".equals(ext)) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    /** The supervision service contract as a one-page PDF of its stored terms. */
    private static Object contractFile(String file) {
        String customerId = file.endsWith(".pdf") ? file.substring(0, file.length() - 4) : file;
        JSONObject j = Store.find("jlfw", "customer_id", customerId);
        if (j == null || Router.empty(j.getString("contract_file"))) {
            return Router.notFoundResp("合同");
        }
        String[] lines = {
                "监理服务合同  编号 " + j.getString("contract_no"),
                "委托方（业主）：" + j.getString("customer_name") + "  电话：" + j.getString("customer_phone"),
                "工程地址：" + j.getString("city") + j.getString("district") + j.getString("house_address"),
                "装修公司：" + j.getString("company_name"),
                "建筑面积：" + Money.amount(j.getDoubleValue("area")) + "平方米  户型：" + j.getIntValue("house_type") + "室",
                "基础服务费：" + Money.amount(j.getDoubleValue("basic_fee")) + "元  面积费：" + Money.amount(j.getDoubleValue("area_fee"))
                        + "元  户型费：" + Money.amount(j.getDoubleValue("house_type_fee")) + "元",
                "服务费合计：" + Money.amount(j.getDoubleValue("total_fee")) + "元",
                "签订日期：" + j.getString("contract_date")};
        Router.Resp resp = Router.Resp.of(200, "application/pdf", pdf(lines));
        resp.headers = new java.util.LinkedHashMap<String, String>();
        resp.headers.put("Content-Disposition", "attachment; filename=\"contract-" + customerId + ".pdf\"");
        return resp;
    }

    /** A minimal PDF: one A4 page of text lines in the standard Song CJK font (not embedded). */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 22 TL\n");
        for (String line : lines) {
            StringBuilder hex = new StringBuilder();
            for (char c : line.toCharArray()) {
                hex.append(String.format("%04X", (int) c));
            }
            text.append('<').append(hex).append("> Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The wallet cashier page of one bill, posted to by the app's web view. */
    private static Object cashierPage(String billingId) {
        JSONObject bill = Store.find("billings", "billing_id", billingId);
        if (bill == null) {
            return Router.notFoundResp("账单");
        }
        JSONObject p = Store.project(bill.getString("customer_id"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h3>收银台</h3><p>客户：" + (p == null ? "" : p.getString("customer_name")) + "</p>"
                + "<p>款项：" + bill.getString("billing_type") + "</p>"
                + "<p>金额：￥" + bill.getString("billing_amount") + "</p>"
                + "<p>状态：" + (bill.getIntValue("order_status") == 1 ? "已支付" : "待支付") + "</p>"
                + "<a href=\"http://finish.app.example/\">完成</a></body></html>";
        return Router.Resp.of(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
