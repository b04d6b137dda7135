/*
 * Animates text one character at a time on the main thread. Each MSG_TYPE message compares the
 * shown text with targetText; while the shown text is a strict prefix, it adds one character and
 * schedules the next message 60 ms later. To start typing, the shown text must be a prefix of the
 * target (empty works) and one MSG_TYPE message must be sent.
 */
package us.zentetro.vpnmaster.vpnforpubg.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view with a typewriter effect: after targetText is set, a message with what = 1895 on
 * typingHandler shows it one character more at a time.
 */
public class TypeTextView extends TextView {

    public static final int MSG_TYPE = 1895;

    /**
     * Time between two typed characters, in milliseconds.
     */
    public static final long TYPE_DELAY = 60L;

    /**
     * Defaults to empty, so a message sent before any target is set stops at once, since 0 shown
     * characters is not less than a length of 0.
     */
    public CharSequence targetText = "";

    /**
     * Bound to the main looper. Each typing message shows one more character of targetText and
     * posts the next one until the whole text is shown.
     */
    public final Handler typingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MSG_TYPE) {
                return;
            }
            CharSequence target = targetText;
            int shown = getText().length();
            // Typing stops at the end of the text, or when the text shown is no longer a start of
            // targetText (a new text was set meanwhile; its own message restarts typing).
            if (target == null || shown >= target.length()
                    || !target.subSequence(0, shown).toString().equals(getText().toString())) {
                return;
            }
            // For example, with target "Hi", the text goes from "" to "H" to "Hi". The third
            // message finds 2 shown of 2 and stops, so "Hi" types in two steps 60 ms apart.
            setText(target.subSequence(0, shown + 1));
            // One typing message pending at a time, also when a new text started typing while
            // the last one was still being typed.
            removeMessages(MSG_TYPE);
            sendEmptyMessageDelayed(MSG_TYPE, TYPE_DELAY);
        }
    };

    public TypeTextView(Context context) {
        super(context);
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
