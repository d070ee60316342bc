package com.hb.ddfg.ui.video

import com.hb.ddfg.databinding.WlMediaLayoutQuizBinding
import com.solroto.base.binding.BindingFragment

/** 听歌: the quiz, its title and two options with a hand at each. */
class WlVideoFragment : BindingFragment<WlMediaLayoutQuizBinding>()
