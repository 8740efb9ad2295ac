// Stand-in for Media3's TransferListener: hears of a data source's transfers (the stand-in sources report none).
package unnamed;

public interface TransferListener {
}
