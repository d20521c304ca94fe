// Stand-in for the native FFmpeg library: runs the system's ffmpeg program (on PATH) instead.
package com.frank.ffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    public interface Listener {
        void onBegin();

        void onProgress(int percent);

        void onEnd(boolean success);
    }

    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+\\.?\\d*)");

    /**
     * Runs the command (a leading "ffmpeg" is optional) and blocks until it ends. Percent is the
     * output time against the -t length, or else the input duration, from ffmpeg's log.
     */
    public static void execute(String[] command, Listener listener) {
        String[] args = command;
        if (args.length == 0 || !"ffmpeg".equals(args[0])) {
            args = new String[command.length + 1];
            args[0] = "ffmpeg";
            System.arraycopy(command, 0, args, 1, command.length);
        }
        int t = Arrays.asList(args).indexOf("-t");
        double total = t > 0 && t + 1 < args.length ? Double.parseDouble(args[t + 1]) : 0;
        listener.onBegin();
        boolean ok = false;
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            p.getOutputStream().close();
            // readLine also splits at the "\r" ffmpeg ends its progress lines with.
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = TIME.matcher(line);
                if (!m.find()) {
                    continue;
                }
                double s = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60
                        + Double.parseDouble(m.group(4));
                if (m.group(1).startsWith("D")) {
                    if (total <= 0) {
                        total = s;
                    }
                } else if (total > 0) {
                    listener.onProgress((int) Math.min(100, s * 100 / total));
                }
            }
            ok = p.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onEnd(ok);
    }
}
