/*
 * Shows the last onboarding slide, whose next button ends onboarding. A tap stores false under
 * showSlideFirstStart in the prefsSlide preferences, opens MainActivity and then finishes the
 * hosting activity.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannotra.browser.R;
import com.lannotra.browser.activities.MainActivity;

public class ThirdSlideFragment extends Fragment {

    public ImageView nextButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding3, container, false);

        nextButton = rootView.findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prefsSlide file is opened in MODE_PRIVATE, so only this app can read it.
                SharedPreferences prefs = getContext().getSharedPreferences("prefsSlide", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("showSlideFirstStart", false);
                // apply() updates the in-memory value at once and writes to disk in the
                // background, so reads in the same process see false even before the write
                // finishes.
                editor.apply();
                startActivity(new Intent(getContext(), MainActivity.class));
                // Finishing the host activity removes the onboarding screen from the back stack,
                // so Back from MainActivity does not return to it.
                getActivity().finish();
            }
        });

        return rootView;
    }


}
