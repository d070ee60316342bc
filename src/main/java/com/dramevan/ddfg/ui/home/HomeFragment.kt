/*
 * Fills two lists on the home tab from ContentRepository and sends a tapped item to
 * HealthDetailActivity. onViewCreated gives each RecyclerView its layout manager and adapter,
 * wires the clicks, then hands each adapter its list. Both click paths end in openDetail, which
 * puts the item in the intent under the key "data".
 */
package com.dramevan.ddfg.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.feed.ContentRepository
import app.fragment.launchActivity
import com.dramevan.ddfg.R
import com.dramevan.ddfg.databinding.FragmentHomeBinding
import com.dramevan.ddfg.repo.ContentItem
import com.dramevan.ddfg.ui.health.HealthDetailActivity
import com.solroto.base.binding.BindingFragment

/** "首页" tab: the health-tip cards and the grid below them; a tap opens the tip's detail. */
class HomeFragment : BindingFragment<FragmentHomeBinding>() {
    /**
     * Both adapters are fields, so they outlive a rebuilt view; each new view in onViewCreated
     * gets the same adapters and a fresh list.
     */
    private val cardAdapter by lazy { HomeAdapter(R.layout.item_home_card) }
    private val gridAdapter by lazy { HomeAdapter(R.layout.item_home_grid) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.cardRecycler.adapter = cardAdapter
        // Two columns: items fill the grid left to right, so five items take three rows.
        binding.gridRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.gridRecycler.adapter = gridAdapter

        // position is read from the adapter the listener was set on, so each list opens its own
        // item.
        cardAdapter.setOnItemClickListener { _, _, position -> openDetail(cardAdapter.getItem(position)) }
        gridAdapter.setOnItemClickListener { _, _, position -> openDetail(gridAdapter.getItem(position)) }

        cardAdapter.setList(ContentRepository.createCardItems())
        gridAdapter.setList(ContentRepository.createGridItems())
    }

    private fun openDetail(item: ContentItem) {
        val intent = Intent(getActivity(), HealthDetailActivity::class.java)
        // bundleOf accepts the item only if ContentItem is Parcelable or Serializable, and the
        // detail screen must read it back under the same "data" key.
        intent.putExtras(bundleOf("data" to item))
        launchActivity(this, intent, null)
    }
}
