package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class AttackPlayerFirstStep_1188_Model extends BaseModel {
    private static final String TAG = LogUtils.makeLogTag("AttackPlayerFirstStep_1188_Model");
	public static final String IS_FORMATION_ENABLED = "is_formation_enabled";
	public static final String IS_IN_TUTORIAL = "is_in_tutorial";
	public static final String OWN_PROVINCE_ATTACKS_CNT = "own_province_attacks_cnt";
	public static final String FORMATIONS = "formations";
	public static final String UNIT_ID = "unit_id";
	public static final String UNIT_COUNT = "unit_count";
	public static final String PILLAGE_STRENGTH = "pillage_strength";
	public static final String CARRYING_CAPACITY = "carrying_capacity";
	public static final String UNITS = "units";

	/**
	 * Filled by parseJsonStringArray, not by a node parser, so each element is a plain String
	 * rather than a ModelItem.
	 */
	public List<String> formations;
	/**
	 * Both booleans come from asBoolean, which yields false for a missing key; a response without
	 * these keys reads as formations disabled and not in a tutorial.
	 */
	public boolean isFormationEnabled;
	public boolean isInTutorial;
	public String ownProvinceAttacksCnt;
	/**
	 * Each item holds UNIT_ID, UNIT_COUNT, PILLAGE_STRENGTH and CARRYING_CAPACITY as text.
	 */
	public List<ModelItem> units;

	@Override
    public void update(String jsonString) {
    	JsonNode root = parseJson(jsonString);
        if (root != null) {

        	parseResult(root);
        }
    }

	private void parseResult(JsonNode root) {
		JsonNode _isFormationEnabledNode = root.path(IS_FORMATION_ENABLED);
		isFormationEnabled = _isFormationEnabledNode.asBoolean();
		
		JsonNode _isInTutorialNode = root.path(IS_IN_TUTORIAL);
		isInTutorial = _isInTutorialNode.asBoolean();
		
		JsonNode _ownProvinceAttacksCntNode = root.path(OWN_PROVINCE_ATTACKS_CNT);
		// Kept as text even though it is a count; for example, 3 becomes "3", and a missing key
		// becomes "", which would not parse as an integer.
		ownProvinceAttacksCnt = _ownProvinceAttacksCntNode.asText();
		
		formations = ParseUtils.parseJsonStringArray(root, FORMATIONS);
		
		// The anonymous parser maps one unit node to a ModelItem with four text entries; absent
		// keys give "".
		units = ParseUtils.parseJsonArray2MI(root, UNITS, new ParseUtils.MINodeParser() {
				
				@Override
				public ModelItem parseNode(JsonNode node) {
					ModelItem modelItem = new ModelItem();
					
					JsonNode _unitIdNode = node.path(UNIT_ID);
					modelItem.put(UNIT_ID, _unitIdNode.asText());
					
					JsonNode _unitCountNode = node.path(UNIT_COUNT);
					modelItem.put(UNIT_COUNT, _unitCountNode.asText());
					
					JsonNode _pillageStrengthNode = node.path(PILLAGE_STRENGTH);
					modelItem.put(PILLAGE_STRENGTH, _pillageStrengthNode.asText());
					
					JsonNode _carryingCapacityNode = node.path(CARRYING_CAPACITY);
					modelItem.put(CARRYING_CAPACITY, _carryingCapacityNode.asText());
					
					return modelItem;
				}
			});
	}
}
