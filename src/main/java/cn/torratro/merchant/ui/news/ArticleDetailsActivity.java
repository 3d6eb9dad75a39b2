/*
 * Shows one article by id: title, author and time, rich-text body, optional picture, like count
 * and comment list, all filled from a single newsView request. Posting a comment, liking and
 * unliking each send their own request, and on success each calls newsView again. That way the
 * counts, like state and comments shown come from a fresh reload. isPraiseb holds the liked state
 * from the last reload and decides whether a tap on the like view likes or unlikes.
 */
package cn.torratro.merchant.ui.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.NewsViewDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.news.adapter.ArticleDetailsCommentAdapter;
import cn.torratro.merchant.utils.RichTextUtils;

import com.android.library.YLCircleImageView;
import com.library.activity.BaseActivity;
import com.library.activity.BaseFullScreenActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_article_title)
    TextView mTvArticleTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_article_content)
    TextView mTvArticleContent;
    @BindView(R.id.tv_official_answer_title)
    TextView mTvOfficialAnswerTitle;
    @BindView(R.id.iv_article_picture)
    YLCircleImageView mIvArticlePicture;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.btn_comment)
    BGButton mBtnComment;
    @BindView(R.id.tv_comment_quantity)
    TextView mTvCommentQuantity;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    /**
     * Article id from the launching bundle; it is an empty string when the bundle has no "id"
     * entry.
     */
    private String id;
    private ArticleDetailsCommentAdapter commentAdapter;
    /**
     * Shared with commentAdapter, so it is refilled in place rather than replaced.
     */
    private List<NewsViewDto.EvalsBean> list;
    /**
     * True only when the last newsView reply had isPraise equal to "1"; it stays false until a
     * reply arrives.
     */
    private boolean isPraiseb;

    /**
     * Both open overloads put the id under the "id" key that onGetBundle reads back.
     */
    public static void open(BaseFullScreenActivity activity, String iD) {
        Bundle bundle = new Bundle();
        bundle.putString("id", iD);
        activity.startActivity(bundle, ArticleDetailsActivity.class);
    }
    public static void open(BaseActivity baseActivity, String iD) {
        Bundle bundle = new Bundle();
        bundle.putString("id", iD);
        baseActivity.startActivity(bundle, ArticleDetailsActivity.class);
    }
    @Override
    protected void onGetBundle(Bundle bundle) {
        id=bundle.getString("id","");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.article_details);
        mTvArticleContent.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        commentAdapter = new ArticleDetailsCommentAdapter(list);
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setAdapter(commentAdapter);
        // The list and adapter are set up before newsView because its success callback writes into
        // them.
        newsView();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_article_details;
    }

    /**
     * 得到文章详情
     */
    private void newsView() {
        showLoading();
        Api.SHOP_DOCUMENT_API.newsView(id).enqueue(new CallBack<NewsViewDto>() {
            @Override
            public void success(NewsViewDto result) {
                dismissLoading();
                mTvArticleTitle.setText(result.getDocTitle());
                mTvTime.setText(result.getAuthor()+" " + result.getCreateTime());
                RichTextUtils.setText(mTvArticleContent, result.getDocContent()+"");
                if( !TextUtils.isEmpty(result.getImages())){
                    mIvArticlePicture.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(result.getImages(), mIvArticlePicture);
                }
                // The 99 in the template is replaced by the comment count, so a count of 5 shows
                // （5）.
                mTvCommentQuantity.setText("（99）".replace("99",result.getEvalCount()+""));
                mTvLike.setText(result.getPraiseTatol() + "");
                String isPraise = result.getIsPraise();
                isPraiseb = false;
                if (!TextUtils.isEmpty(isPraise) && isPraise.equals("1")) {
                    isPraiseb = true;
                }
                // isPraiseb picks one of two icons, which is placed to the left of the like count.
                mTvLike.setCompoundDrawablesWithIntrinsicBounds(isPraiseb ? getDrawable(R.mipmap.e1_dianzan_s) : getDrawable(R.mipmap.e1_dianzan_n), null, null, null);
                mTvLike.setText("" + result.getPraiseTatol());
                // Clearing before adding stops each reload from repeating the previous comments.
                list.clear();
                list.addAll(result.getEvals());
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 保存评论
     */
    private void saveEval() {
        String txt = mEtComment.getText().toString();
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(txt)) {
            showToast("请输入评论");
            return;
        }
        showLoading();
        Api.SHOP_DOCUMENT_API.saveEval(txt, "3", id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoading();
                // The input field is cleared, then the article is reloaded so the comment list and
                // count come from the server again.
                mEtComment.setText("");
                newsView();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 点赞
     */
    private void praiseSzve() {
        showLoading();
        // The reply text is not used; reloading refreshes the like count, the icon and isPraiseb.
        Api.SHOP_DOCUMENT_API.praiseSzve("4", id).enqueue(new CallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
                newsView();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void unpraiseSzve() {
        showLoading();
        // Unliking uses deletePraiseGoods with the same arguments that liking sends.
        Api.SHOP_DOCUMENT_API.deletePraiseGoods("4", id).enqueue(new CallBack<String>() {
            @Override
            public void success(String result) {
                dismissLoading();
                newsView();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.btn_comment, R.id.tv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                saveEval();
                break;
            case R.id.tv_like:
                // The choice rests on the state from the last reload, so a tap before any reply
                // has arrived always likes.
                if (isPraiseb) {
                    unpraiseSzve();
                } else {
                    praiseSzve();
                }
                break;
        }
    }
}
