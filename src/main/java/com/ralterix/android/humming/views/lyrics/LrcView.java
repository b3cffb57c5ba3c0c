package com.ralterix.android.humming.views.lyrics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lyrics.LrcListener;

/**
 * Lyrics of the playing song, one line per "[mm:ss.xx]text" entry; the line for the current
 * time is drawn in the middle, highlighted, with its neighbours above and below.
 */
public class LrcView extends View {
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");
    public LrcListener lrcListener;
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentLine = 0;
    /** Set while the user looks at the timeline instead of the playing line. */
    public boolean timelineShown;
    public long animationDuration = 1000;
    /** The line drawn at the centre, between lines while scrolling. */
    private float centreLine = 0;

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Replaces the lyrics; lines without a time tag keep the previous line's time. */
    public void loadLrc(String lrc) {
        times.clear();
        lines.clear();
        currentLine = 0;
        centreLine = 0;
        long last = 0;
        for (String row : (lrc == null ? "" : lrc).split("\\r?\\n")) {
            Matcher m = TIME.matcher(row);
            int end = 0;
            List<Long> rowTimes = new ArrayList<>();
            while (m.find()) {
                String fraction = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
                rowTimes.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000
                        + Long.parseLong(fraction));
                end = m.end();
            }
            String text = row.substring(end).trim();
            // Skips empty lines and tags such as [ti:...].
            if (text.isEmpty() || rowTimes.isEmpty() && text.startsWith("[")) continue;
            if (rowTimes.isEmpty()) rowTimes.add(last);
            for (Long time : rowTimes) {
                int at = 0;
                while (at < times.size() && times.get(at) <= time) at++;
                times.add(at, time);
                lines.add(at, text);
                last = time;
            }
        }
        invalidate();
    }

    /** Moves the highlight to the line playing at timeMs; untimed lyrics keep it on the first line. */
    public void updateTime(long timeMs) {
        int line = 0;
        while (line + 1 < times.size() && times.get(line + 1) <= timeMs && times.get(line + 1) > 0) line++;
        if (line != currentLine) {
            currentLine = line;
            centreLine = line;
            invalidate();
        }
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    /** Scrolls so that {@code line} comes to the centre over {@code duration} ms. */
    public void smoothScrollTo(int line, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(centreLine, line).setDuration(duration);
        animator.addUpdateListener(a -> {
            centreLine = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineHeight = paint.getTextSize() * 2;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        if (lines.isEmpty()) {
            paint.setColor(Color.GRAY);
            canvas.drawText("暂无歌词", getWidth() / 2f, centerY, paint);
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - centreLine) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) continue;
            paint.setColor(i == currentLine ? Color.BLACK : Color.GRAY);
            canvas.drawText(lines.get(i), getWidth() / 2f, y, paint);
        }
    }
}
