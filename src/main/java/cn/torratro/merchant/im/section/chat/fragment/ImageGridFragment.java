/*
 * When the view is created, the folder's files are listed once into a list that the adapter reads
 * by position. The grid never rescans, so files added later appear only when the view is
 * recreated. A tapped cell sets RESULT_OK with a "path" extra on the host activity and finishes
 * it.
 */
package cn.torratro.merchant.im.section.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.utils.glide.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import cn.torratro.merchant.R;

/**
 * The videos in the device's Movies folder, newest first, in a grid; a tap answers the host with
 * the video's path.
 */
public class ImageGridFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.demo_fragment_image_grid, container, false);
        final List<String> videos = new ArrayList<>();
        // Only plain files are listed, not subfolders. listFiles gives null when the folder is
        // missing or unreadable, which leaves the list empty.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles(File::isFile);
        if (files != null) {
            // Descending by modification time: files changed at 100 and 200 come out as 200, then
            // 100.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File file : files) {
                videos.add(file.getAbsolutePath());
            }
        }
        // The empty hint shows only when no file was found.
        root.findViewById(R.id.tv_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView grid = root.findViewById(R.id.rv_video);
        // Three columns per row.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_item_video_grid, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The name shown is the text after the last '/': "/x/Movies/a.mp4" gives "a.mp4".
                // A path with no '/' gives -1 + 1 = 0 and shows whole.
                final String path = videos.get(position);
                GlideUtil.loadVideo(path, holder.itemView.findViewById(R.id.iv_video));
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(path.substring(path.lastIndexOf('/') + 1));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result is set before finish so the caller's onActivityResult
                        // receives the path.
                        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
                        requireActivity().finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        return root;
    }
}
