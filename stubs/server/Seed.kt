// Stand-in for the parking backend's catalogue (the real server can't be had): the cities, streets,
// zones, sectors with their tariffs, stretches and fines it starts from, read from seed.json.
package stubserver

import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.entity.response.parking.StreetResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File

/** Minutes from [min] to [max] in steps of [step]; each started step costs [price] cents. */
@Serializable
data class Tariff(val tariffId: Int, val tariffType: Int, val min: Int, val max: Int, val step: Int, val price: Int) {
    fun amount(minutes: Int) = (minutes + step - 1) / step * price
}

/** [stretch] is the id of the KML placemark that outlines the sector. */
@Serializable
data class SeedSector(
    val sectorId: Int,
    val sector: String,
    val sectorColor: String,
    val streets: List<Int>,
    val stretch: String,
    val tariff: Tariff,
)

@Serializable
data class SeedZone(val zoneId: Int, val zone: String, val zoneColor: String, val sectors: List<SeedSector>)

@Serializable
data class SeedCity(
    val city: CityResponse,
    val streets: List<StreetResponse>,
    val zones: List<SeedZone>,
    val stretches: MapStretchesResponse,
)

@Serializable
data class SeedFine(
    val fineNumber: String,
    val contractId: Int,
    val plate: String,
    val sectorId: Int,
    val article: String,
    val street: String,
    val streetNumber: String,
    val carMake: String,
    val carColor: String,
    val amount: Int,
    val daysAgo: Int,
)

@Serializable
data class Seed(val cities: List<SeedCity>, val fines: List<SeedFine>)

/** Read from the project dir (the tests' working dir), else from the class path. */
fun loadSeed(): Seed {
    val text = File("stubs/server/seed.json").takeIf { it.exists() }?.readText()
        ?: Seed::class.java.getResource("/seed.json")!!.readText()
    return Json.decodeFromString(text)
}

/** Each placemark's outer ring as (latitude, longitude) points, by placemark id. */
fun stretchPolygons(kml: String): Map<String, List<Pair<Double, Double>>> =
    Regex("""<Placemark id="([^"]+)">.*?<coordinates>([^<]+)</coordinates>""").findAll(kml).associate { m ->
        m.groupValues[1] to m.groupValues[2].trim().split(Regex("\\s+")).map {
            val (lng, lat) = it.split(",")
            lat.toDouble() to lng.toDouble()
        }
    }

/** Ray casting: true when the point lies inside the polygon. */
fun List<Pair<Double, Double>>.holds(lat: Double, lng: Double): Boolean {
    var inside = false
    for (i in indices) {
        val (aLat, aLng) = this[i]
        val (bLat, bLng) = this[(i + 1) % size]
        if ((aLat > lat) != (bLat > lat) && lng < (bLng - aLng) * (lat - aLat) / (bLat - aLat) + aLng) inside = !inside
    }
    return inside
}
