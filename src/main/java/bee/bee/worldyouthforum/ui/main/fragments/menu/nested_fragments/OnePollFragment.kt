/*
 * Loads one poll's questions into a list, keeps one answer per question in the menu view model,
 * and submits those answers. `initialization` sets the title, the recycler view, the base-class
 * views and pull-to-refresh. `setListener` starts the poll and answers observers and wires the
 * submit and retry buttons. Each poll load rebuilds the answers list, and the answers observer
 * enables submit once any answer is non-zero. A successful submit shows the success layout and
 * then leaves the screen.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.poll.PollAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentOnePollBinding
import bee.bee.worldyouthforum.models.poll.AnswerBody
import bee.bee.worldyouthforum.models.poll.ParticipateBody
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_one_poll)
class OnePollFragment : BaseFragment<FragmentOnePollBinding>() {
    override fun getTAG(): String = this.javaClass.name

    override val rvAdapter = PollAdapter(this)
    private val args: OnePollFragmentArgs by navArgs()
    private val pollTitle by lazy { args.pollTitle }
    internal val pollId by lazy { args.pollId }

    /**
     * The view model comes from `MainActivity`'s static instance, so that instance must be set
     * before first access or the `!!` throws; the answers list lives there rather than in this
     * fragment.
     */
    val menuViewModel by lazy {
        MainActivity.mainActivity!!.menuViewModel
    }

    override fun initialization() {
        binding!!.apply {

            // With no title argument the title view is removed from layout rather than left blank.
            if (pollTitle != null)
                tvTitle.text = pollTitle
            else
                tvTitle.visibility = View.GONE

            setupRecyclerView(rvQuestions)
            initRVViews()

            // A refresh empties the adapter first so old questions are not shown while the poll
            // reloads.
            setupRefreshView(swipeRefresh) {
                //reset adapter
                menuViewModel.apply {
                    rvAdapter.differ.submitList(listOf())
                }
                pollObserver(this)
            }
        }
    }

    override fun setListener() {
        binding!!.apply {
            // Observers start here, after `initialization` has bound the base-class views that
            // `pollObserver`'s progress and error handlers use.
            pollObserver(this)
            answersListObserver(this)
            btnSubmit.setOnClickListener {
                lifecycleScope.launchWhenCreated {
                    // The whole answers list is sent, including entries still at 0 for unanswered
                    // questions; the zero filter below only decides whether the button is enabled.
                    menuViewModel.participate(pollId, ParticipateBody(menuViewModel.answers))
                        .observe(
                            viewLifecycleOwner
                        ) {
                            // LOADING shows the submit progress bar; SUCCESS hides it through
                            // `submitLayout`, and ERROR and FAILURE hide it and show the message,
                            // falling back to "error".
                            when (it.status) {
                                Resource.Status.LOADING -> {
                                    Log.d(getTAG(), "LOADING: ")
                                    progressParticipate.visibility = View.VISIBLE
                                }
                                Resource.Status.SUCCESS -> {
                                    submitLayout()
                                }
                                Resource.Status.ERROR -> {
                                    Log.d(getTAG(), "ERROR: ${it.message}")
                                    progressParticipate.visibility = View.GONE
                                    showErrorSnackBar(
                                        root,
                                        it.message ?: "error",
                                        true
                                    )
                                }
                                Resource.Status.FAILURE -> {
                                    Log.d(getTAG(), "FAILURE: ${it.message}")
                                    progressParticipate.visibility = View.GONE
                                    showErrorSnackBar(
                                        root,
                                        it.message ?: "error",
                                        true
                                    )
                                }
                                else -> {}
                            }
                        }
                }
            }
            connectionLostLayout.btnTryAgain.setOnClickListener {
                // Retry first runs the base `reconnect` step and then loads the poll again.
                reconnect {
                    lifecycleScope.launchWhenCreated {
                        pollObserver(this@apply)
                    }
                }
            }
        }
    }

    /**
     * Each call starts a fresh `getPoll` request and observes its LiveData for the view's
     * lifetime.
     */
    internal fun pollObserver(binding: FragmentOnePollBinding) {
        lifecycleScope.launchWhenCreated {
            menuViewModel.getPoll(pollId).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // The submit button stays hidden while loading, so no answers can be sent
                        // for a poll that is not yet shown.
                        showProgress()
                        binding.btnSubmit.visibility = View.GONE
                        Log.d(getTAG(), "pollObserver: ${it.message}")
                    }
                    Resource.Status.SUCCESS -> {
                        // This is the server's own flag inside a delivered response, separate from
                        // the Resource status; false hides the screen and shows the server's
                        // message.
                        if (it.data!!.success) {
                            hideProgress()
                            binding.btnSubmit.visibility = View.VISIBLE
                            val myContent = it.data.poll.questions.toList()

                            rvAdapter.differ.submitList(
                                myContent
                            )
                            emptyListHandler(myContent)
                            menuViewModel.apply {
                                // Publishing the emptied list first makes the answers observer
                                // disable submit before refilling. For example, three questions
                                // where only the second has `myAnswer` 7 give answers (q1, 0),
                                // (q2, 7), (q3, 0), and the filter leaves one, so submit is
                                // enabled.
                                answers.clear()
                                answersBody.value = answers
                                myContent.forEach {
                                    // A question not yet answered is stored with answer 0, the
                                    // value the answers observer treats as no choice.
                                    val answerBody = AnswerBody(it.id, it.myAnswer ?: 0)
                                    answers.add(answerBody)
                                }
                                answersBody.value = answers
                            }

                        } else {
                            hideProgress()
                            this@OnePollFragment.binding!!.root.visibility = View.GONE
                            showErrorSnackBar(
                                binding.root,
                                it.data.message,
                                true
                            )
                        }
                    }
                    Resource.Status.ERROR -> {
                        Log.d(getTAG(), "pollObserver: ${it.message}")
                        hideProgress()
                        this@OnePollFragment.binding!!.root.visibility = View.GONE
                        showErrorSnackBar(
                            binding.root,
                            it.message ?: "error",
                            true
                        )
                    }
                    Resource.Status.FAILURE -> {
                        Log.d(getTAG(), "pollObserver: ${it.message}")
                        hideProgress()
                        this@OnePollFragment.binding!!.root.visibility = View.GONE
                        // Besides the snackbar, FAILURE shows the connection-lost view, using the
                        // no-internet string when the Resource has no message.
                        connectionLostHandler(
                            it.message ?: getString(R.string.no_internet_connection)
                        )

                        showErrorSnackBar(
                            binding.root,
                            it.message ?: "error",
                            true
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun answersListObserver(binding: FragmentOnePollBinding) {
        menuViewModel.answersBody.observe(viewLifecycleOwner) { answersList ->
            Log.d(getTAG(), "ROBIN >>> Before filter >>> $answersList")
            // Only answers with a non-zero `answerId` count; the list itself is left unchanged.
            val filteredAnswersList = answersList.filter { element -> element.answerId != 0 }

            Log.d(getTAG(), "ROBIN >>> After filter >>> $filteredAnswersList")
            // Submit is enabled as soon as at least one question has a choice, not only when every
            // question has one.
            binding.btnSubmit.isEnabled = filteredAnswersList.isNotEmpty()
        }
    }

    /**
     * Passes this layout's root, refresh, shimmer, empty, connection-lost and list views to the
     * base class view fields.
     */
    private fun initRVViews() {
        binding!!.apply {
            // These fields tell the base class which views to switch between for progress, empty
            // and connection-lost states.
            this@OnePollFragment.root = root
            this@OnePollFragment.swipeRefresh = swipeRefresh
            this@OnePollFragment.shimmer = shimmer
            emptyView = emptyListLayout.root
            connectionLostView = connectionLostLayout.root
            rv = rvQuestions
        }
    }

    /**
     * The progress bar and the whole refreshable list are hidden, so only the success layout is
     * left on screen.
     */
    internal fun submitLayout() {
        binding!!.progressParticipate.visibility = View.GONE
        binding!!.swipeRefresh.visibility = View.GONE
        binding!!.pollSuccessLayout.root.visibility = View.VISIBLE
        // The success layout stays up for about 2 seconds, then the screen leaves; the pop runs on
        // the main thread and is dropped if the view goes first.
        viewLifecycleOwner.lifecycleScope.launch { delay(2000); findNavController().popBackStack() }
    }
}
