/*
 * Gates each old and new ChargeOffer pair on an equality check against stateRef.current, so once
 * another observer is stored there, this one stays silent.
 */
package unnamed

/**
 * 登録中のオブザーバーが自身である場合のみ、変更をリスナーに通知する
 */
class ValueObserver(
    val stateRef: ChargeObserverRef,
    val listener: ObserverListener
) {

    fun dispatchChange(oldValue: ChargeOffer, newValue: ChargeOffer) {
        // stateRef に現在登録されているオブザーバーが自身かチェック
        val currentValue = stateRef.current.get() as ValueObserver?
        if (currentValue == this) {
            listener.onChange(oldValue, newValue)
        }
    }
}
