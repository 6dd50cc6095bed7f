/*
 * Runs a color vision quiz that shuffles a fixed set of numbered plate cards, shows them one at a
 * time and stores the number typed for each card on that card. The previous and next handlers move
 * index, and checkIndex redraws the plate, counter and buttons and restores any saved answer. On
 * the last card the next button shows the submit label, and pressing it scores the quiz and opens
 * a popup that offers a reshuffled retry or closes the activity. initCardData runs in
 * onFragmentCreated and must come before any button handler, because every handler indexes into
 * cardList.
 */
package com.brivara.manjiakao.module.main.blindness

import android.os.Bundle
import android.view.View
import app.game.BlindCard
import app.prefs.showShortToast
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.teldavia.base.util.ActivityStarter
import com.brivara.manjiakao.R
import com.brivara.manjiakao.databinding.FragmentColorBlindnessBinding
import com.brivara.manjiakao.module.base.MYBaseFragment
import com.brivara.manjiakao.view.ScorePop
import kotlin.random.Random
import popup.PopupDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ColorBlindnessFragment(): MYBaseFragment<FragmentColorBlindnessBinding, ColorBlindnessViewModel>(), ScorePop.OnClickAgainListener{

    override val mViewModel: ColorBlindnessViewModel by viewModel()
    /**
     * Position of the card on screen. checkIndex keeps it in 0..size-1 by hiding the previous
     * button at 0 and switching to submit on the last card.
     */
    private var index = 0
    /**
     * The card fields used here are cardNum (the right answer), cardDrawable, cardInput (-1 means
     * unanswered) and randomNum (the shuffle key).
     */
    private var cardList: MutableList<BlindCard> = mutableListOf()
    var score = 0

    fun onNextBtnClick(view: View){
        val input = mViewBinding.questionEt.text.toString()
        if (input.isBlank()){
            showShortToast("答案不能为空")
            return
        }
        mViewBinding.questionEt.clearFocus()
        // The answer is saved on the card before moving, so checkIndex can show it again when the
        // user returns to this card.
        cardList[index].cardInput = input.toInt()
        // The button label set in checkIndex is the only signal that this is the last card.
        if (mViewBinding.nextQuestionBtn.text == "提交"){
            showScore()
        }else{
            index++
            checkIndex(index)
        }
    }

    fun onPreviousBtnClick(view: View){
        // 上一题时，不应该将答案清除
        index--
        checkIndex(index)
    }

    private fun checkIndex(index: Int){
        mViewBinding.previousQuestionBtn.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
        // For example, with ten cards index 9 gets the submit label.
        mViewBinding.nextQuestionBtn.text = if (index == cardList.size-1) "提交" else "下一题"
        mViewBinding.blindCardIv.setImageResource(cardList[index].cardDrawable)
        mViewBinding.questionIndexTv.text = (index+1).toString()
        mViewBinding.questionEt.text.clear()
        if (cardList[index].cardInput == -1) mViewBinding.questionEt.text.clear()
        else mViewBinding.questionEt.setText(cardList[index].cardInput.toString())
    }

    fun initCardData(){
        index = 0
        // The cards are built only once, so a retry reuses the same cards and only resets and
        // reshuffles them.
        if (cardList.isEmpty()){
            cardList = mutableListOf(
                BlindCard(0, R.drawable.ic_blind_card_0, -1, 0),
                BlindCard(1, R.drawable.ic_blind_card_1, -1, 0),
                BlindCard(2, R.drawable.ic_blind_card_2, -1, 0),
                BlindCard(3, R.drawable.ic_blind_card_3, -1, 0),
                BlindCard(4, R.drawable.ic_blind_card_4, -1, 0),
                BlindCard(5, R.drawable.ic_blind_card_5, -1, 0),
                BlindCard(6, R.drawable.ic_blind_card_6, -1, 0),
                BlindCard(7, R.drawable.ic_blind_card_7, -1, 0),
                BlindCard(9, R.drawable.ic_blind_card_9, -1, 0),
                BlindCard(10, R.drawable.ic_blind_card_10, -1, 0)
            )
        }
        cardList.forEach{
            // The keys run from 0 to 20 inclusive. sortBy is stable, so cards that share a key
            // keep their current relative order.
            it.randomNum = Random.nextInt(0, 21) // 用随机数生成
            it.cardInput = -1
        }
        if (cardList.size > 1) cardList.sortBy { it.randomNum }
        checkIndex(index)
    }

    private fun showScore(){
        // 等待提交的时候
        // Scored afresh, so submitting again after the popup is closed without a retry counts the
        // answers once.
        score = 0
        cardList.forEach {
            // Each matching card adds 10, so seven correct answers give 70 and ten give the
            // maximum of 100.
            if (it.cardInput == it.cardNum) score += 10
            // 交卷之后进行对比
        }
        PopupDialog.Builder(requireContext())
            .setColor(R.color.score_pop_shadow)
            .create(object : ScorePop(requireContext(), score, this){
                override fun onCreate() {
                    super.onCreate()
                    val tryAgain = findViewById<QMUIRoundButton>(R.id.try_again)
                    // Retry clears every answer and reshuffles through initCardData, which also
                    // redraws the first card, then closes the popup.
                    tryAgain.setOnClickListener {
                        this@ColorBlindnessFragment.score = 0
                        initCardData()
                        dismiss()
                    }
                    findViewById<QMUIRoundButton>(R.id.return_main_menu).setOnClickListener {
                        dismiss()
                        activity?.finish()
                    }
                }
                override fun getImplLayoutId() = R.layout.pop_score
            }).show()
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        // The layout binds to this fragment as page, so the button handlers are wired through data
        // binding.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.headerLayout.setOnLeftImageViewClickListener {
            activity?.finish()
        }
        initCardData()
    }

    override fun clickAgain() {
    }

    companion object{
        /**
         * Opens the screen through ActivityStarter, using whatever caller object is passed in.
         */
        fun start(any: Any){
            ActivityStarter.with(any)
                .start(ColorBlindnessFragment::class.java)
        }
    }
}
