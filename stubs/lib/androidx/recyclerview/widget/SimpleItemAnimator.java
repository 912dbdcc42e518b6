// Stand-in for androidx SimpleItemAnimator: remembers whether change animations are on; nothing animates.
package androidx.recyclerview.widget;

public class SimpleItemAnimator {
    public boolean g = true;

    SimpleItemAnimator() {
    }

    public void setSupportsChangeAnimations(boolean supports) {
        g = supports;
    }
}
