/*
 * Lists paid servers from an asynchronous request and hands the selected one back to the hosting
 * activity as its result. onCreateView locates the recycler and loading image, builds a
 * PaidServerAdapter whose clicks go through regionSelectListener, and triggers loadRegions. While
 * the request runs, the list is hidden behind the loading image. Either outcome restores the list,
 * and a successful result fills the adapter. A selection is turned into JSON, placed in the result
 * intent with RESULT_OK, and the activity finishes.
 */
package com.lannotra.browser.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannotra.browser.R;

import app.servers.PaidServerAdapter;
import app.servers.model.ServerItem;
import g.d.i.d.i.a;
import g.d.m.m9;
import g.d.q.q.b;
import g.d.q.t.r;
import com.google.gson.Gson;

public class ServerPaidFragment extends Fragment {


  /**
   * onCreateView also fills this field through findViewById, independent of the ButterKnife
   * binding.
   */
  @BindView(R.id.recycler)
  public RecyclerView regionsRecyclerView;

  public ImageView placeholderImage;

  public ImageView loadingImage;
  private PaidServerAdapter adapter;
  private RegionSelectListener regionSelectListener;

  public ServerPaidFragment() {
    // Required empty public constructor
  }


  /**
   * Called from both the success and the error callback, so loading never stays on screen after a
   * reply.
   */
  private void showList() {
    loadingImage.setVisibility(View.GONE);
    regionsRecyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * Private here and only started from onCreateView. b(result) runs on success and a(error) on
   * failure, and success relies on the adapter already existing.
   */
  private void loadRegions() {
    showLoading();
    m9
        .g()
        .c()
        .j(new b<a>() {

          @Override
          public void b(@NonNull a result) {
            showList();
            // After an error no new servers are set, so the list shows its previous contents.
            adapter.setServers(result.a());
          }

          @Override
          public void a(@NonNull r error) {
            showList();
          }
        });
  }

  private void showLoading() {
    loadingImage.setVisibility(View.VISIBLE);
    // INVISIBLE keeps the list's size in the layout, unlike GONE.
    regionsRecyclerView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_server_paid, container, false);
    regionsRecyclerView = rootView.findViewById(R.id.recycler);
    loadingImage = rootView.findViewById(R.id.pic_load);
    regionsRecyclerView.setHasFixedSize(true);
    regionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Matches the state that showLoading sets right after in loadRegions.
    loadingImage.setVisibility(View.VISIBLE);
    // Hands the selected server back to the calling activity as JSON
    regionSelectListener = new RegionSelectListener() {
      @Override
      public void onRegionSelected(ServerItem item) {
        Intent returnIntent = new Intent();
        Bundle base = new Bundle();
        // The result nests the JSON string under "Country_data" inside a Bundle extra named
        // "Bundle"; the receiver reads both keys and deserializes a ServerItem.
        base.putString("Country_data", new Gson().toJson(item));
        returnIntent.putExtra("Bundle", base);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        // Finishing the host activity returns the result and closes the screen that holds this
        // fragment.
        getActivity().finish();
      }
    };
    // Clicks are routed through regionSelectListener, which is already assigned above by the time
    // the adapter exists.
    adapter = new PaidServerAdapter(new PaidServerAdapter.PaidSelectionListener() {
      @Override
      public void onServerSelected(ServerItem item) {
        regionSelectListener.onRegionSelected(item);
      }
    }, getContext());
    regionsRecyclerView.setAdapter(adapter);
    // Runs after setAdapter because the success path writes servers into the adapter.
    loadRegions();
    return rootView;
  }

  public interface RegionSelectListener {
    void onRegionSelected(ServerItem item);
  }

}
