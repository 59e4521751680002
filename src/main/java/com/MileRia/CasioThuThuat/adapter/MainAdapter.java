/*
 * Renders a mixed list in which each element's runtime type chooses the row: an Integer gives an
 * image-flipper banner, a String gives a header, and a ReadItem gives a chapter row. Chapter rows
 * read their favourite state from the favorites list at the same position. Tapping the heart
 * toggles that state in memory and in a per-tab SQLite database. Tapping the row highlights it
 * and, after AdManager.show calls back, opens CSManHinhNDCasio with the item's page and the tab
 * index. tabIndex therefore decides both which database file is updated and which PDF the viewer
 * opens. selectedPosition and favoritePosition are adapter fields that the holders' click handlers
 * write.
 */
package com.MileRia.CasioThuThuat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.MileRia.CasioThuThuat.CasioActivityReadND.CSManHinhNDCasio;
import com.MileRia.CasioThuThuat.R;
import com.MileRia.CasioThuThuat.api.AdManager;
import com.MileRia.CasioThuThuat.database.DatabaseHelper;
import com.MileRia.CasioThuThuat.model.ChapterFavorite;
import com.MileRia.CasioThuThuat.model.ReadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Drawables shown in turn by the flipper row; their count also bounds the random starting
     * index.
     */
    int[] flipImages= {R.drawable.maytinh_v1, R.drawable.maytinh_v2, R.drawable.maytinh_v3, R.drawable.maytinh_v4, R.drawable.maytinh_v5};
    /**
     * -1 means no row is highlighted yet.
     */
    int selectedPosition = -1;
    int favoritePosition=-1;
    private List<Object> items;

    private Context context;

    private ArrayList<ChapterFavorite> favorites;

    private DatabaseHelper dbHelper;
    private int tabIndex;

    /**
     * A shallow copy of the list made at construction; later changes to items do not reach it.
     */
    private List<Object> itemsCopy;

    /**
     * items is kept by reference, so changes the caller makes to that list show up here after a
     * notify call. favorites must line up index by index with items, because chapter rows look up
     * favorites.get(position).
     */
    public MainAdapter(Context c, List<Object> items, ArrayList<ChapterFavorite> chapterFavorites, int tabIndex) {
        this.items = items;
        this.context = c;
        this.favorites = chapterFavorites;
        this.tabIndex = tabIndex;

    itemsCopy = new ArrayList<>();
    itemsCopy.addAll(items);
    }

@Override
public int getItemCount() {
    return items.size();

}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same type codes as onCreateViewHolder, so each cast below matches the holder
        // created for that type.
        int type=getItemViewType(position);
        switch (type){
            case 0:
                final FlipperHolder flipperHolder = (FlipperHolder) holder;

                Animation slide_in_left = AnimationUtils.loadAnimation(context,R.anim.casio_traslaterightfadein);
                Animation slide_out_left = AnimationUtils.loadAnimation(context,R.anim.casio_translaterightfadeuot);
                Animation slide_in_right = AnimationUtils.loadAnimation(context,R.anim.casio_traslateleftfadein);
                Animation slide_out_right = AnimationUtils.loadAnimation(context,R.anim.casio_traslateleftfadeout);
                Animation fade_in= AnimationUtils.loadAnimation(context,R.anim.casio_fadein);
                Animation fade_out= AnimationUtils.loadAnimation(context,R.anim.casio_fadeout);
                // The in list holds two slide animations and the out list three, the two slides
                // plus fade_out; fade_in is loaded but never added.
                final ArrayList<Animation> inAnimations= new ArrayList<Animation>();
                final ArrayList<Animation> outAnimations= new ArrayList<Animation>();
                inAnimations.add(slide_in_left);
                inAnimations.add(slide_in_right);
                outAnimations.add(slide_out_left);
                outAnimations.add(slide_out_right);
                outAnimations.add(fade_out);
                // Adds one ImageView per drawable. The displayed child is reset to a random index
                // in 0..4 on each pass, so the last pick decides which image is shown first.
                for(int i=0;i<flipImages.length;i++)
                {
                    ImageView imgView = new ImageView(context);
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgView.setImageResource(flipImages[i]);

                    flipperHolder.flipper.addView(imgView);
                    Random r = new Random();
                    int randomNumber = r.nextInt(flipImages.length);
                    flipperHolder.flipper.setDisplayedChild(randomNumber);


                }

                flipperHolder.flipper.setFlipInterval(5000);
                flipperHolder.flipper.setAutoStart(true);

                // Before any shuffle, element 0 of each list is slide_in_left and slide_out_left.
                flipperHolder.flipper.setInAnimation(inAnimations.get(0));
                flipperHolder.flipper.setOutAnimation(outAnimations.get(0));
                // Cancels the timer from an earlier bind of this holder, so only one shuffle timer
                // drives the flipper.
                if (flipperHolder.timer != null) {
                    flipperHolder.timer.cancel();
                }
                // Reshuffles the flip animations every 10 seconds and restarts itself when finished
                flipperHolder.timer = new CountDownTimer(90000,10000) {
                    // CountDownTimer delivers its first onTick as soon as start is called, so the
                    // starting animations are replaced almost at once; later ticks come about
                    // every 10000 ms of the 90000 ms countdown.
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Shuffling each list and taking element 0 picks the in animation from two
                        // choices and the out animation from three, independently.
                        Collections.shuffle(inAnimations);
                        Collections.shuffle(outAnimations);

                        flipperHolder.flipper.setInAnimation(inAnimations.get(0));
                        flipperHolder.flipper.setOutAnimation(outAnimations.get(0));
                    }

                    @Override
                    public void onFinish() {
                        start();
                    }
                };
                flipperHolder.timer.start();
                break;
            case 1:
                ItemHolder itemHolder = (ItemHolder) holder;
                ReadItem readItem = (ReadItem) items.get(position);
                itemHolder.title.setText(readItem.getTitle());
                // Only the row at selectedPosition gets the highlight colour; every other chapter
                // row is reset to white, so recycled views do not keep a stale highlight.
                itemHolder.itemView.setBackgroundColor(selectedPosition == position ? Color.parseColor("#beb1defa") : Color.WHITE);
                // A favourite value of 0 shows the empty heart, and any other value shows the
                // filled one.
                if (favorites.get(position).getFavorite() == 0 )
                {
                    itemHolder.favoriteIcon.setImageResource(R.drawable.maytinh_ic_no_favourite);
                } else {
                    itemHolder.favoriteIcon.setImageResource(R.drawable.maytinh_ic_favourite);
                }

                break;
            case 2:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.title.setText(items.get(position).toString());
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type codes are 0 for Integer, 2 for String, 1 for ReadItem and -1 for anything else;
        // onCreateViewHolder has no case for -1 and returns null.
        if (items.get(position) instanceof Integer) {
            return 0;
        } else {
            if (items.get(position) instanceof String) {
                return 2;
            } else if (items.get(position) instanceof ReadItem) {
                return 1;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                View v1 = inflater.inflate(R.layout.casio_layoutviewflip, viewGroup, false);
                return new FlipperHolder(v1);

            case 1:
                View v2 = inflater.inflate(R.layout.casio_donglayoutcs, viewGroup, false);
                return new ItemHolder(v2);
            case 2:
                View v3 = inflater.inflate(R.layout.casio_header_layout, viewGroup, false);
                return new HeaderHolder(v3);
        }
        return null;
    }


    /**
     * Header row holding one title TextView, filled from the String element.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView title;

        public HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.header_id);
        }
    }


    /**
     * Chapter row: the heart toggles the favourite state, and a tap on the row opens the viewer.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView favoriteIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tieude);
            favoriteIcon = (ImageView) itemView.findViewById(R.id.love);

            itemView.findViewById(R.id.love).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new DatabaseHelper is created on each click, and the file it opens depends
                    // on the tab; tab 1, for example, uses GiaiLy.sqlite.
                    switch (tabIndex) {
                        case 1:
                            dbHelper = new DatabaseHelper(context, "GiaiLy.sqlite", null, 1);
                            break;
                        case 2:
                            dbHelper = new DatabaseHelper(context, "23Toan.sqlite", null, 1);
                            break;
                        case 3:
                            dbHelper = new DatabaseHelper(context, "GiaiDe.sqlite", null, 1);
                            break;
                        case 4:
                            dbHelper = new DatabaseHelper(context, "CacDangToan.sqlite", null, 1);
                            break;
                        case 5:
                            dbHelper = new DatabaseHelper(context, "GiaiTracNghiem.sqlite", null, 1);
                            break;
                    }
                    favoritePosition = getAdapterPosition();
                    // notifyItemChanged only schedules a rebind, which runs after this handler has
                    // updated favorites, so the icon shows the new state.
                    notifyItemChanged(favoritePosition);

                    int pos = getAdapterPosition();
                    // Database row ids start at 1
                    pos++;
                    // For the row at adapter position 3, pos becomes 4: row Id '4' is updated and
                    // favorites entry 3 is toggled, from 0 to 1 or from any other value to 0.
                    if ((favorites.get(pos - 1).getFavorite() == 0)) {
                        dbHelper.execSql("UPDATE DataCacChuong SET GiaTriFavorite ='1' WHERE Id ='" + pos + "'");
                        Toast.makeText(context, "Đã thích", Toast.LENGTH_SHORT).show();
                        favorites.get(pos - 1).setFavorite(1);

                    } else {
                        dbHelper.execSql("UPDATE DataCacChuong SET GiaTriFavorite ='0' WHERE Id ='" + pos + "'");
                        Toast.makeText(context, "Xóa thích", Toast.LENGTH_SHORT).show();
                        favorites.get(pos - 1).setFavorite(0);
                    }

                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // NO_POSITION is returned while the row is being removed or has not been laid
                    // out; the click is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Rebinds both the previously highlighted row and the new one, so only one row
                    // stays highlighted.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                    int position = getAdapterPosition();
                    ReadItem readItem = (ReadItem) items.get(position);
                    int codeNumber = readItem.getNumPage();

                    final Intent pageSelected = new Intent(context, CSManHinhNDCasio.class);
                    // These extras are read by CSManHinhNDCasio as numpage and codetab and decide
                    // the PDF and its starting page.
                    pageSelected.putExtra("numpage", codeNumber);
                    pageSelected.putExtra("codetab", tabIndex);

                    AdManager.getInstance().show(new AdManager.OnAdClosedListener() {
                        @Override
                        public void onClosed() {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the adapter's
                            // context is not an Activity.
                            pageSelected.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(pageSelected);
                        }
                    });

                }
            });
        }


    }

    /**
     * Banner row that owns the flipper and the shuffle timer set up in onBindViewHolder.
     */
    public class FlipperHolder extends RecyclerView.ViewHolder {
        ViewFlipper flipper;
        CountDownTimer timer;

        public FlipperHolder(View itemView) {
            super(itemView);
            flipper = (ViewFlipper) itemView.findViewById(R.id.flipper);
            // The shuffle timer runs only while the row is on screen
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Reattaching restarts the existing timer from the full 90 s countdown; before
                    // the first bind the timer is null and nothing happens.
                    if (timer != null) {
                        timer.cancel();
                        timer.start();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });

        }
    }

}
