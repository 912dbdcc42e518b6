/*
 * Writes the fragment's current days and zero-padded hours, minutes and seconds into its countdown
 * label when posted to the UI thread.
 */
package app.main.fragments;

public class CountdownTextUpdater implements Runnable{
    public final ShopFragment fragment;
    public CountdownTextUpdater(ShopFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.countdownText.setText(fragment.days+"天"+fragment.hoursText+"时"+fragment.minutesText+"分"+fragment.secondsText+"秒");
    }
}
