package com.solroto.base.vm

import androidx.lifecycle.ViewModel

/** The view model of the base screens (VM*, Loading*, Stateful*, Lce*). */
abstract class BaseViewModel : ViewModel()
