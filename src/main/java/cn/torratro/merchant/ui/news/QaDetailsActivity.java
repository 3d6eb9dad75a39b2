/*
 * Shows one question-and-answer document by id: it loads the document from the shop document API,
 * then fills the question, the official reply, the like count and the comment list. The user can
 * like, unlike or comment on it. On success, each of those actions calls questionView again, so
 * the whole screen is rebuilt from the server rather than patched locally. response holds the last
 * loaded document and decides which like call a tap sends. list is shared with the comment adapter
 * and is refilled in place on every load.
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
import cn.torratro.merchant.dot.QuestionViewDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.news.adapter.QaDetailsCommentAdapter;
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

public class QaDetailsActivity extends BaseActivity {
    private QaDetailsCommentAdapter commentAdapter;

    @BindView(R.id.tv_q_a_title)
    TextView mTvQATitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_q_a_content)
    TextView mTvQAContent;
    @BindView(R.id.iv_q_a_picture)
    YLCircleImageView mIvQAPicture;
    @BindView(R.id.tv_official_answer_title)
    TextView mTvOfficialAnswerTitle;
    @BindView(R.id.iv_official_answer_picture)
    YLCircleImageView mIvOfficialAnswerPicture;
    @BindView(R.id.tv_official_answer_content)
    TextView mTvOfficialAnswerContent;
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
     * Backing list owned by commentAdapter; it must be changed in place with clear and addAll
     * rather than replaced, or the adapter keeps showing the old list.
     */
    private List<QuestionViewDto.EvlsBean> list;
    /**
     * Null until the first load succeeds; while it is null, onClick ignores taps on the like text.
     */
    private QuestionViewDto response;

    /**
     * Document id read from the launch bundle, or an empty string if it is absent; every API call
     * in this class sends it.
     */
    private String id;

    /**
     * Both open overloads store the id under "id", the same key that onGetBundle reads back.
     */
    public static void open(BaseFullScreenActivity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        activity.startActivity(bundle, QaDetailsActivity.class);
    }

    public static void open(BaseActivity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        activity.startActivity(bundle, QaDetailsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_q_a_details;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter and layout manager are set before questionView, so the first response has a
        // list to fill.
        setTitle(R.string.q_a_details);
        list = new ArrayList<>();
        commentAdapter = new QaDetailsCommentAdapter(list);
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setAdapter(commentAdapter);
        questionView();
    }

    /**
     * Shows a loading indicator, fetches the document and on success fills every view;
     * dismissLoading runs on both success and failure, so the indicator is always cleared.
     */
    private void questionView() {
        showLoading();
        Api.SHOP_DOCUMENT_API.questionView(id).enqueue(new CallBack<QuestionViewDto>() {
            @Override
            public void success(QuestionViewDto dto) {
                dismissLoading();
                response = dto;
                mTvQATitle.setText(response.getDocTitle());
                mTvTime.setText(response.getAuthor()+" "+response.getCreateTime());
                mTvQAContent.setText(response.getDocContent());
                // The question picture is shown only when the images string is non-empty;
                // otherwise it is set to GONE so it takes no space.
                if (!TextUtils.isEmpty(response.getImages())){
                    mIvQAPicture.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(response.getImages(),mIvQAPicture);
                }else {
                    mIvQAPicture.setVisibility(View.GONE);
                }

                QuestionViewDto.ReplyBean reply = response.getReply();
                // Concatenating "" makes the argument a String even when the reply content is
                // null.
                RichTextUtils.setText(mTvOfficialAnswerTitle,reply.getDocContent()+"");
                if (!TextUtils.isEmpty(reply.getImages())){
                    mIvOfficialAnswerPicture.setVisibility(View.VISIBLE);
                    GlideUtil.loadPicture(reply.getImages(),mIvOfficialAnswerPicture);
                }else {
                    mIvOfficialAnswerPicture.setVisibility(View.GONE);
                }
                // The count replaces the placeholder 99 inside the full-width parentheses, so an
                // evalCount of 7 displays as "（7）".
                mTvCommentQuantity.setText("（99）".replace("99",response.getEvalCount()+""));
                mTvLike.setText(response.getPraiseFlagCount()+"");
                // praiseFlag 0 shows e1_dianzan_n and any other value shows e1_dianzan_s, drawn to
                // the left of the count.
                mTvLike.setCompoundDrawablesWithIntrinsicBounds(response.getPraiseFlag()==0 ?getDrawable(R.mipmap.e1_dianzan_n):getDrawable(R.mipmap.e1_dianzan_s),null,null,null);
                // Comments are replaced in place and then the adapter is notified, since the
                // adapter holds this same list.
                list.clear();
                list.addAll(response.getEvls());
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });

    }


    @OnClick({R.id.btn_comment, R.id.tv_like})
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.btn_comment:
               saveEval();
               break;
           case R.id.tv_like:
               // praiseFlag 0 sends a like and any other value removes it, matching the icon
               // chosen in questionView.
               if (null!=response){
                   if (response.getPraiseFlag()==0){//点赞
                       praiseSzve();
                   }else {
                       unpraiseSzve();
                   }
               }

               break;
       }
    }

    /**
     * 点赞
     */
    private void praiseSzve() {
        // Sends the like for this id with the fixed argument "4" that all three write calls share,
        // then reloads the document so the count, flag and icon come from the server.
        showLoading();
        Api.SHOP_DOCUMENT_API.praiseSzve("4", id).enqueue(new CallBack<String>() {
            @Override
            public void success(String s) {
                dismissLoading();
                questionView();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void unpraiseSzve() {
        showLoading();
        // Mirrors praiseSzve but calls deletePraiseGoods, then reloads the document.
        Api.SHOP_DOCUMENT_API.deletePraiseGoods("4", id).enqueue(new CallBack<String>() {
            @Override
            public void success(String s) {
                dismissLoading();
                questionView();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });
    }

    private void saveEval() {
        // An empty comment is rejected with a toast before any request is made; isEmpty only
        // catches zero length, so text made of spaces is still sent.
        String content = mEtComment.getText().toString();
        if (TextUtils.isEmpty(content)){
            showToast("请输入评论");
            return;
        }
        showLoading();
        Api.SHOP_DOCUMENT_API.saveEval(content,"4",id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                // The input is cleared only on success, so a failed send keeps the typed text for
                // another try.
                mEtComment.setText("");
              questionView();

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });
    }
}
