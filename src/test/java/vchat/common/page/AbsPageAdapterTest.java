/*
 * Checks that AbsPageAdapter, subclassed with no overrides, moves to a second submitted PagedList:
 * after a two-item list, a three-item one must bring its count to 3. pages builds each list from a
 * fixed in-memory positional source.
 */
package vchat.common.page;

import static org.junit.Assert.assertNotNull;


import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.AppTestBase;

/** The paged list adapter as a list screen's adapter extends it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class AbsPageAdapterTest extends AppTestBase {

    private static PagedList<String> pages(String... items) {
        List<String> all = Arrays.asList(items);
        PositionalDataSource<String> source = new PositionalDataSource<String>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<String> callback) {
                // The initial load hands over every item at position 0 with the total equal to the
                // size, so a list shorter than a page loads whole.
                callback.onResult(all, 0, all.size());
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<String> callback) {
                // The end is clamped to the size: for three items, start 2 and load size 10 give
                // subList(2, 3).
                callback.onResult(all.subList(params.startPosition,
                        Math.min(all.size(), params.startPosition + params.loadSize)));
            }
        };
        // Direct executors run loads and notifications on the calling thread, so build returns an
        // already loaded list.
        return new PagedList.Builder<>(source, 10)
                .setNotifyExecutor(Runnable::run)
                .setFetchExecutor(Runnable::run)
                .build();
    }

    @Test
    public void aRefreshedListReplacesTheFirst() {
        AbsPageAdapter<String, AbsPageAdapter.ViewHolder<String>> adapter =
                new AbsPageAdapter<String, AbsPageAdapter.ViewHolder<String>>() {
                };
        adapter.submitList(pages("a", "b"));
        adapter.submitList(pages("a", "b", "c"));
        // The count is polled because the move to the new list need not happen inside submitList.
        assertNotNull("the new list shown", waitFor(() -> adapter.getItemCount() == 3 ? true : null));
    }
}
