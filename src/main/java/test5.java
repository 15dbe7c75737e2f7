/*
 * Builds a PDF from report/report2.jrxml using in-memory records. Sixteen maps with BU, KA, NAME
 * and COST form the main data source. Four maps with A, B, C and two text keys are passed as a
 * second data source under the parameter subdata. A CSV source is also built from data.csv and
 * closed without being filled. After the fill, the result goes to BasicReport.pdf and a viewer
 * window, and any exception is printed.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRCsvDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.view.JasperViewer;

public class test5 {

	public static void main(String[] args) {

		try {
			// -----------------------------------------------------------------------------------
			// read jrxml file and compile it to generate Design object 
			// -----------------------------------------------------------------------------------
			JasperDesign jasperDesign = JRXmlLoader.load("report/report2.jrxml");
			JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
	
			// Prepare Parameters
			Map parameters = new HashMap();
			parameters.put("Title", "Basic JasperReport");
			parameters.put("MaxSalary", new Double(25000));
			// This value ends with a backslash. A report expression that appends a file name to it
			// therefore gets a Windows-style path under report.
			parameters.put("SUBREPORT_DIR","report\\");
			parameters.put("Test","あいうえお");
			
			
			// -----------------------------------------------------------------------------------
			//
			//                                データソース読み込み
			//
			// -----------------------------------------------------------------------------------
			//データファイルの読み込み
			BufferedReader reader = new BufferedReader( new FileReader("data.csv"));			
			
			JRCsvDataSource jDataSource = 
				new JRCsvDataSource( reader );
			jDataSource.setUseFirstRowAsHeader( true );	
			// This CSV source is not filled below, so data.csv is closed here.
			reader.close();
			
			// -----------------------------------------------------------------------------------
			//
			//                                データソース読み込みここまで
			//
			// -----------------------------------------------------------------------------------

			// -----------------------------------------------------------------------------------
			//
			//                                Map データソース読み込み
			//
			// -----------------------------------------------------------------------------------
			Vector v =new Vector();
			// Each record is a fresh HashMap keyed by field name. tmpData is reassigned after each
			// add because the Vector holds references to the maps, and reusing one map would make
			// the records share it.
			HashMap tmpData =new HashMap();
			tmpData.put("BU","001");
			tmpData.put("KA","A");
			tmpData.put("NAME","hoge");
			// COST values are Double objects, so the report's COST field must be declared with a
			// class that accepts Double; across all sixteen records they sum to 47.
			tmpData.put("COST",new Double(2));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","001");
			tmpData.put("KA","A");
			tmpData.put("NAME","hoge2");
			tmpData.put("COST",new Double(2));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","001");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(4));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(4));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(1));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(5));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","C");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(3));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","C");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(1));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","003");
			tmpData.put("KA","A");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(1));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","003");
			tmpData.put("KA","A");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(7));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","003");
			tmpData.put("KA","A");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(1));
			v.add(tmpData);
			
			// The data source keeps insertion order and does no sorting. These five records return
			// BU from 003 to 001 and then 002, so a report grouping on BU or KA starts new groups
			// for them instead of joining the earlier ones.
			tmpData =new HashMap();
			tmpData.put("BU","001");
			tmpData.put("KA","A");
			tmpData.put("NAME","hoge2");
			tmpData.put("COST",new Double(2));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","001");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(4));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(4));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(1));
			v.add(tmpData);
			tmpData =new HashMap();
			tmpData.put("BU","002");
			tmpData.put("KA","B");
			tmpData.put("NAME","hoge3");
			tmpData.put("COST",new Double(5));
			v.add(tmpData);
			// Each map becomes one record, and a field's value is found by using the field name as
			// the map key, so a name missing from a map gives null for that record.
			JRMapCollectionDataSource mapDataSource =new JRMapCollectionDataSource(v);
			
			// -----------------------------------------------------------------------------------
			//
			//                                Map データソース読み込みここまで
			//
			// -----------------------------------------------------------------------------------

			// -----------------------------------------------------------------------------------
			//
			//                                subdata作成
			//
			// -----------------------------------------------------------------------------------
			Vector sub =new Vector();
			HashMap subTmpData =new HashMap();
			// Unlike COST, these numbers are autoboxed to Integer, so the report fields for A, B
			// and C must accept Integer.
			subTmpData.put("A", 1);
			subTmpData.put("B", 2);
			subTmpData.put("C", 1);
			// The Japanese keys must match the report's field names exactly. The category values
			// end in a full-width digit while the item values end in an ASCII one, and these
			// compare as different strings.
			subTmpData.put("項目","項目1");
			subTmpData.put("カテゴリ","カテゴリ１");
			sub.add(subTmpData);
			subTmpData =new HashMap();
			subTmpData.put("A", 1);
			subTmpData.put("B", 1);
			subTmpData.put("C", 2);
			subTmpData.put("項目","項目1");
			subTmpData.put("カテゴリ","カテゴリ２");
			sub.add(subTmpData);
			subTmpData =new HashMap();
			subTmpData.put("A", 1);
			subTmpData.put("B", 2);
			subTmpData.put("C", 1);
			subTmpData.put("項目","項目2");
			subTmpData.put("カテゴリ","カテゴリ１");
			sub.add(subTmpData);
			subTmpData =new HashMap();
			subTmpData.put("A", 1);
			subTmpData.put("B", 1);
			subTmpData.put("C", 4);
			subTmpData.put("項目","項目2");
			subTmpData.put("カテゴリ","カテゴリ２");
			sub.add(subTmpData);
			// This source reaches the report only as a parameter value, so any element that uses
			// it must take it from the parameter named subdata; the main fill iterates
			// mapDataSource.
			parameters.put("subdata",new JRMapCollectionDataSource(sub));
			// -----------------------------------------------------------------------------------
			//
			//                                subdata作成ここまで
			//
			// -----------------------------------------------------------------------------------

			JasperPrint jasperPrint = JasperFillManager.fillReport(
				 jasperReport, parameters, mapDataSource);			
		  
			// Writes to the working directory and replaces any existing BasicReport.pdf, the same
			// file the CSV-based program writes.
			JasperExportManager.exportReportToPdfFile(jasperPrint, "BasicReport.pdf");
			JasperViewer.viewReport(jasperPrint);
		} catch (Exception e) {
			// A failure anywhere from loading the jrxml to opening the viewer is printed here, and
			// main then returns normally.
			e.printStackTrace();
		}

	}

}
