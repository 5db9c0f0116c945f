/*
 * Builds the first onboarding slide and animates it in. Five views start fully transparent and
 * shifted: the logo 300 px above its place, the header and worldwide image 300 px to the right,
 * and the description and swipe dots 300 px below. Each then slides back to its layout position
 * while fading in, over one second after a 400 ms delay, so all five move together. Two seconds
 * after the view is created, the swipe hint is made visible, and it is hidden again when its
 * animation ends.
 */
package app.onboarding;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.lannotra.browser.R;

public class FirstSlideFragment extends Fragment {

    /**
     * These view fields are assigned in onCreateView and are null before it runs.
     */
    public ImageView swipeDots, logo, worldwideImage;
    public TextView headerText, descriptionText, titleText;
    /**
     * Starting alpha for every animated view; at 0 each view stays invisible until its fade
     * begins.
     */
    public float initialAlpha = 0.0f;
    public LottieAnimationView swipeAnimation;

    private void playSwipeAnimation() {
        // The no-argument Handler uses the calling thread's looper, here the main thread, so the
        // delayed runnable may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeAnimation.setVisibility(View.VISIBLE);
                // Only onAnimationEnd acts; if the animation is cancelled or repeats, the hint
                // stays visible.
                swipeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        swipeAnimation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }, 2000);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the container to the fragment
        // system.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding1, container, false);

        logo = rootView.findViewById(R.id.logo);
        logo.setTranslationY(-300);
        logo.setAlpha(initialAlpha);
        // translationY(0) returns the view to its layout position and alpha(1) makes it opaque;
        // with the 400 ms start delay, every view animates from 400 to 1400 ms.
        logo.animate()
                .translationY(0).alpha(1).setDuration(1000).setStartDelay(400)
                .start();

        headerText = rootView.findViewById(R.id.header);
        headerText.setTranslationX(300);
        headerText.setAlpha(initialAlpha);
        headerText.animate()
                .translationX(0).alpha(1).setDuration(1000).setStartDelay(400)
                .start();

        worldwideImage = rootView.findViewById(R.id.worldwide_img);
        worldwideImage.setTranslationX(300);
        worldwideImage.setAlpha(initialAlpha);
        worldwideImage.animate()
                .translationX(0).alpha(1).setDuration(1000).setStartDelay(400)
                .start();

        descriptionText = rootView.findViewById(R.id.description);
        descriptionText.setTranslationY(300);
        descriptionText.setAlpha(initialAlpha);
        descriptionText.animate()
                .translationY(0).alpha(1).setDuration(1000).setStartDelay(400)
                .start();

        swipeDots = rootView.findViewById(R.id.swipe_dots_1);
        swipeDots.setTranslationY(300);
        swipeDots.setAlpha(initialAlpha);
        swipeDots.animate()
                .translationY(0).alpha(1).setDuration(1000).setStartDelay(400)
                .start();

        // This must be assigned before playSwipeAnimation is called, because the delayed runnable
        // reads this field.
        swipeAnimation = rootView.findViewById(R.id.swipe_lottie);
        playSwipeAnimation();
        return rootView;
    }


}
