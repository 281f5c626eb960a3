/*
 * Each question row gets its own AnswersAdapter, built again on every bind, which reads and writes
 * the shared choices through chosenAnswerId and chooseAnswer. Both go to
 * frag.menuViewModel.answers. A click stores the choice, reassigns answersBody for its observers
 * and rebinds that question's answers, so the earlier radio is cleared. Questions come through
 * differ, while answers are read straight from each question and never diffed.
 */
package bee.bee.worldyouthforum.adapters.poll

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.databinding.ItemAnswerBinding
import bee.bee.worldyouthforum.databinding.ItemQuestionBinding
import bee.bee.worldyouthforum.models.poll.Answer
import bee.bee.worldyouthforum.models.poll.AnswerBody
import bee.bee.worldyouthforum.models.poll.Question
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.OnePollFragment

/**
 * The questions of one poll, each with its answers as radio rows (one choice per question).
 *
 * The chosen answers live in frag.menuViewModel.answers, one AnswerBody per question, which the
 * fragment builds from each question's myAnswer (0 when unanswered) and sends on Submit. Choosing
 * an answer writes it there and republishes answersBody, whose observer enables Submit.
 */
class PollAdapter(val frag: OnePollFragment) :
    RecyclerView.Adapter<PollAdapter.QuestionViewHolder>() {

    object QuestionComparator : DiffUtil.ItemCallback<Question>() {
        override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, QuestionComparator)

    class QuestionViewHolder(val binding: ItemQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): QuestionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemQuestionBinding.inflate(layoutInflater, parent, false)
                return QuestionViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder.from(parent)

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = differ.currentList[position]
        holder.binding.apply {
            tvQuestion.text = question.question
            // Only a holder without a manager gets one; a recycled holder keeps its own.
            if (rvAnswers.layoutManager == null)
                rvAnswers.layoutManager = LinearLayoutManager(rvAnswers.context)
            // The answers scroll with the questions, not on their own.
            rvAnswers.isNestedScrollingEnabled = false
            // A new adapter on each bind, tied to this row's question, so a recycled holder never
            // shows another question's answers.
            rvAnswers.adapter = AnswersAdapter(question)
        }
    }

    /**
     * The answer chosen for [question]: its entry in menuViewModel.answers (0 = none), or the
     * question's myAnswer while the fragment has not built the entries yet.
     */
    fun chosenAnswerId(question: Question): Int {
        // Example: question 7 with myAnswer 12 and no entry yet gives 12; once chooseAnswer stores
        // 15 for it, the entry wins and gives 15; with neither an entry nor myAnswer, 0, which
        // matches no answer, so nothing is checked.
        val entry = frag.menuViewModel.answers.firstOrNull { it.questionId == question.id }
        return entry?.answerId ?: question.myAnswer ?: 0
    }

    /** Records [answer] as the choice for [question] and republishes the answers. */
    fun chooseAnswer(question: Question, answer: Answer) {
        frag.menuViewModel.apply {
            val entry = answers.firstOrNull { it.questionId == question.id }
            // Updating the existing entry keeps one AnswerBody per question; a new one is added
            // only when the fragment has built none for it.
            if (entry != null) entry.answerId = answer.id
            else answers.add(AnswerBody(question.id, answer.id))
            // The same list object is assigned again; the assignment itself is what republishes
            // it.
            answersBody.value = answers
        }
    }

    /**
     * One question's answers as RadioButton rows; checking one unchecks the others.
     */
    inner class AnswersAdapter(private val question: Question) :
        RecyclerView.Adapter<AnswersAdapter.AnswerViewHolder>() {

        /**
         * Inner, so its rows reach this question and the outer adapter's choice functions.
         */
        inner class AnswerViewHolder(val binding: ItemAnswerBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = question.answers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return AnswerViewHolder(ItemAnswerBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
            val answer = question.answers[position]
            holder.binding.answer.apply {
                text = answer.title
                // Set in both cases because holders are recycled.
                isChecked = answer.id == chosenAnswerId(question)
                // A click (not a checked-state listener) so that binding never counts as a choice.
                setOnClickListener {
                    // The choice is stored before the rebind, so the rebind reads the new id
                    // through chosenAnswerId.
                    chooseAnswer(question, answer)
                    // Each answer is its own RadioButton row, so nothing else unchecks the
                    // previous choice; rebinding every row of this question does it.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
