/*
 * Feeds the image slider one full-size ImageView per slide and has Glide load that slide's image
 * address into it when the page is bound. The view is built in code, so no layout file is
 * involved.
 */
package com.zenvetec.gtgsutmtk.ZENVETECAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.zenvetec.gtgsutmtk.model.DashboardSlider;

import java.util.List;

/** The dashboard's slider: one page a slide, its image loaded from the server. */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.Holder> {
    private final Context context;
    private final List<DashboardSlider> slides;

    public SliderAdapter(Context context, List<DashboardSlider> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public int getCount() {
        return slides == null ? 0 : slides.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        // CENTER_CROP fills the page and trims the overflow, so images of another shape are not
        // letterboxed.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide replaces any earlier request on a reused view, so a rebound page shows only its
        // own slide.
        Glide.with(context).load(slides.get(position).getImage()).into(holder.image);
    }

    static class Holder extends SliderViewAdapter.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
