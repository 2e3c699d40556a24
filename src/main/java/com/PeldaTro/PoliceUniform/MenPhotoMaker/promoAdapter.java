/*
 * Binds a list of Movie entries into promotional cards. Each card shows the entry's name and loads
 * its image link with Picasso; only a successful load reveals the image and button and hides the
 * progress bar. Tapping a card's image, name or button opens that entry's getMovieGenre value as a
 * URI through an ACTION_VIEW intent, started from the context given to the constructor. The list
 * is kept as passed, so the item count and content follow it.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class promoAdapter extends RecyclerView.Adapter<promoAdapter.ViewHolder> implements View.OnClickListener {
    public WallpaperManager wallPaperImageView;
    private String addurl;
    private Bitmap bitmap;
    private Bitmap bitmapCache;
    public Context context;
    private Bitmap dstBitmap;
    private GradientDrawable gradient;
    private int[] resIds;

    private List<Movie> movies;

    /**
     * Keeps the context for Picasso and for starting the view intent.
     */
    public promoAdapter(Context mcontext, List<Movie> movies) {
        this.context = mcontext;
        this.movies = movies;
        Log.d(String.valueOf(mcontext), "movies: " + movies);
        this.gradient = null;

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promotionalpro, viewGroup, false);

        return new ViewHolder(view);

    }

    /**
     * If the image fails, onError does nothing, so the progress bar stays visible and the image
     * and button keep their inflated visibility.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.movieName.setText(movies.get(position).getMovieName());
        Picasso.with(context).load(movies.get(position).getImageLink())

                .into(holder.imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.btn1.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Sends taps on three child views to one handler that opens the bound entry's link.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Button btn1;
        public TextView movieGenre;
        public TextView movieName;
        public ProgressBar progressBar;
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            this.movieName = (TextView) view.findViewById(R.id.moviename);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
            int itemPosition = getAdapterPosition();
            this.btn1 = (Button) view.findViewById(R.id.btn1);


            this.imageView.setOnClickListener(this);
            this.movieName.setOnClickListener(this);
            this.btn1.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so a recycled holder opens the entry it is
            // currently bound to.
            int itemPosition = getAdapterPosition();

            promoAdapter.this.addurl = movies.get(itemPosition).getMovieGenre();

            // The genre value serves as the link to open.
            Intent intent = new Intent("android.intent.action.VIEW");

            intent.setData(Uri.parse(promoAdapter.this.addurl));

            promoAdapter.this.context.startActivity(intent);

        }
    }

    private promoAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    @Override
    public void onClick(View v) {
        if (this.mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Ids equal positions, so they do not stay stable across insertions or removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickListener() {
    }
}
