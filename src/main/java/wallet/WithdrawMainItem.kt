package wallet

/** The withdraw card: the income balance against the amount a withdrawal takes, and the channels and account. */
data class WithdrawMainItem(
    val isAuthed: Boolean,
    val isBound: Boolean,
    val accountNo: String,
    val balance: Int,
    val maxAmount: Int,
    val progress: Int,
    val isSelected: Boolean,
    val hasAlipay: Boolean,
    val hasWechat: Boolean,
    val avatarUrl: String?,
    val wechatName: String,
    val id: String,
)
