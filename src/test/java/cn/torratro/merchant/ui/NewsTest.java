/*
 * Covers the news tab and the article, question and search screens for a signed-in store. The news
 * tab's pages live as child fragments under the main screen's fragments, and page finds them by
 * class once the ViewPager has created them. The other tests open screens directly with
 * Robolectric. After each change they check the server through Api.SHOP_DOCUMENT_API: comments,
 * likes toggled on and off, questions posted and deleted, and paging of the question list while
 * the network is cut and restored.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.MyDocsDto;
import cn.torratro.merchant.dot.NewsViewDto;
import cn.torratro.merchant.dot.QuestionViewDto;
import cn.torratro.merchant.ui.news.AnswerFragment;
import cn.torratro.merchant.ui.news.ArticleDetailsActivity;
import cn.torratro.merchant.ui.news.EditQuestionActivity;
import cn.torratro.merchant.ui.news.HotFragment;
import cn.torratro.merchant.ui.news.MyQuestionActivity;
import cn.torratro.merchant.ui.news.OfficialFragment;
import cn.torratro.merchant.ui.news.QaDetailsActivity;
import cn.torratro.merchant.ui.news.SearchNewsActivity;
import cn.torratro.merchant.ui.news.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class NewsTest extends AppTest {

    /**
     * Reads a view's text as a plain string; an id that is not a TextView fails the cast.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches one level down, through the child fragments of each fragment on the main screen,
     * and returns the first one of the wanted class.
     */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment that is not added contributes an empty list instead, since
            // getChildFragmentManager throws for a fragment not attached to a host.
            for (Fragment child : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : new java.util.ArrayList<Fragment>()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        // A missing page fails the test here, at the lookup, rather than later through a null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void newsTabListsHotNewsAndQuestionsAndAnArticleIsCommentedAndLiked() throws Exception {
        MainActivity main = openMain("13800000001");
        click(main, R.id.tv_tab_news);
        RecyclerView hot = page(main, HotFragment.class).getView().findViewById(R.id.rv_main);
        // The hot page loads two news items.
        await(() -> hot.getAdapter().getItemCount() == 2);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.vp_news);
        // After each page switch the main looper is idled, so any fragment transaction the pager
        // posted has run before page searches for the fragment.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView answers = page(main, AnswerFragment.class).getView().findViewById(R.id.rv_main);
        await(() -> answers.getAdapter().getItemCount() == 2);
        // The first row on the answers page carries the hot_answer string as its title.
        assertEquals(main.getString(R.string.hot_answer), ((TextView) row(answers, 0).findViewById(R.id.tv_title)).getText().toString());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Only checks that the official page exists; page throws if it does not.
        page(main, OfficialFragment.class);

        row(hot, 0).performClick();
        ArticleDetailsActivity article = next(main, ArticleDetailsActivity.class);
        await(() -> "跨境电商新规解读".equals(text(article, R.id.tv_article_title)));
        // An empty comment is refused with a toast. After text is typed, the comment appears as
        // the list's one item.
        click(article, R.id.btn_comment);
        assertEquals("请输入评论", toast());
        type(article, R.id.et_comment, "很有帮助");
        click(article, R.id.btn_comment);
        RecyclerView comments = article.findViewById(R.id.rv_comment);
        await(() -> comments.getAdapter().getItemCount() == 1);
        // The like button toggles. The first tap sets isPraise to "1" on the server for article
        // 601 and the label to 1; the second tap sets isPraise back to "0".
        click(article, R.id.tv_like);
        await(() -> "1".equals(fetch(Api.SHOP_DOCUMENT_API.newsView("601")).getIsPraise()));
        await(() -> "1".equals(text(article, R.id.tv_like)));
        click(article, R.id.tv_like);
        await(() -> "0".equals(fetch(Api.SHOP_DOCUMENT_API.newsView("601")).getIsPraise()));
    }

    @Test
    public void searchNewsRefusingAnEmptySearch() throws Exception {
        openMain("13800000001");
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        // An empty search is refused with a toast before any results screen opens.
        click(search, R.id.btn_search);
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.et_search, "转化率");
        click(search, R.id.btn_search);
        SearchResultActivity results = next(search, SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // Tapping the one result starts a screen with the item's id, 602, in the "id" extra.
        assertEquals("602", shadowOf(results).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void askAQuestionWithAPictureThenListAndDeleteIt() throws Exception {
        openMain("13800000001");
        // The picture is attached in three steps, in order: pictures(1) before the screen opens,
        // the picture dialog's btn_bottom, then pick on this activity.
        pictures(1);
        EditQuestionActivity ask = Robolectric.buildActivity(EditQuestionActivity.class).setup().get();
        // Releasing without a title is refused with a toast.
        click(ask, R.id.btn_release);
        assertEquals("请输入问题标题", toast());
        type(ask, R.id.et_question_title, "旺季运费会涨吗");
        type(ask, R.id.et_question_content, "十二月发往肯尼亚");
        click(ask, R.id.iv_picture);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(ask);
        click(ask, R.id.btn_release);
        // Releasing opens MyQuestionActivity with the one new question listed, and the API returns
        // the same title.
        MyQuestionActivity mine = next(ask, MyQuestionActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 1);
        List<MyDocsDto> docs = fetch(Api.SHOP_DOCUMENT_API.myDocs("1", "10"));
        assertEquals("旺季运费会涨吗", docs.get(0).getDocTitle());
        // rl_delete_cart removes the question; both the list and the server drop to 0.
        row(list, 0).findViewById(R.id.rl_delete_cart).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, fetch(Api.SHOP_DOCUMENT_API.myDocs("1", "10")).size());
    }

    /**
     * Posts eleven questions through the API, one more than the ten the list shows at first, so a
     * second page exists.
     */
    private static void elevenQuestions() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // Each call is run synchronously and its response is not checked; the later list
            // counts are the check.
            Api.SHOP_DOCUMENT_API.updateQuestion("问题" + i, "内容", "").execute();
        }
    }

    @Test
    public void myQuestionsLoadTheNextPageAtTheEndOfTheList() throws Exception {
        openMain("13800000001");
        elevenQuestions();
        MyQuestionActivity mine = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 10);
        // Measuring and laying out gives the list a real 1080 by 600 size. Without a viewport,
        // scrollBy would not move the list to its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Reaching the end while the network is down fails; once it is back, a pull up there loads
        // the page that was missed.
        offline();
        // One large scroll reaches the end of the list, which asks for the next page while the
        // network is down.
        list.scrollBy(0, 100000);
        await(() -> "网络连接失败".equals(toast()));
        online("13800000001");
        elevenQuestions();
        pullUp(mine.findViewById(R.id.refresh_layout));
        // The pull up at the end of the list brings the count to 11.
        await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aQuestionWithItsOfficialReplyIsCommentedAndLiked() throws Exception {
        openMain("13800000001");
        // Question 701 is opened directly through its "id" extra.
        QaDetailsActivity qa = Robolectric.buildActivity(QaDetailsActivity.class, new Intent().putExtra("id", "701")).setup().get();
        await(() -> "海运需要多久".equals(text(qa, R.id.tv_q_a_title)));
        assertEquals("一般四到六周。", text(qa, R.id.tv_official_answer_title));
        type(qa, R.id.et_comment, "谢谢");
        click(qa, R.id.btn_comment);
        RecyclerView comments = qa.findViewById(R.id.rv_comment);
        await(() -> comments.getAdapter().getItemCount() == 1);
        // The same like toggle as for articles, checked here through praiseFlag, which is an int
        // rather than a string.
        click(qa, R.id.tv_like);
        await(() -> fetch(Api.SHOP_DOCUMENT_API.questionView("701")).getPraiseFlag() == 1);
        await(() -> "1".equals(text(qa, R.id.tv_like)));
        click(qa, R.id.tv_like);
        await(() -> fetch(Api.SHOP_DOCUMENT_API.questionView("701")).getPraiseFlag() == 0);
    }
}
