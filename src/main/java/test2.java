/*
 * Builds a PDF report from report/sample2.jrxml and the rows of data.csv. The layout is parsed,
 * compiled, filled with three parameters and the CSV records, written to BasicReport.pdf and then
 * shown in a viewer window. Each step needs the result of the one before, and any exception ends
 * the chain and is printed.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRCsvDataSource;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.view.JasperViewer;

public class test2 {

	public static void main(String[] args) {

		try {
			// -----------------------------------------------------------------------------------
			// read jrxml file and compile it to generate Design object 
			// -----------------------------------------------------------------------------------
			JasperDesign jasperDesign = JRXmlLoader.load("report/sample2.jrxml");
			// Compiling happens on every run from the loaded design, so edits to the jrxml take
			// effect without a separate build step.
			JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
	
			// Prepare Parameters
			Map parameters = new HashMap();
			parameters.put("Title", "Basic JasperReport");
			parameters.put("MaxSalary", new Double(25000));
			// The value has no trailing separator and, like the other paths here, is relative to
			// the working directory.
			parameters.put("SUBREPORT_DIR","report");
	
			// -----------------------------------------------------------------------------------
			//
			//                                データソース読み込み
			//
			// -----------------------------------------------------------------------------------
			//データファイルの読み込み
			BufferedReader reader = new BufferedReader( new FileReader("data.csv"));			
			
			JRCsvDataSource jDataSource = 
				new JRCsvDataSource( reader );
			// The first CSV line supplies the column names that report fields are matched against,
			// so it is not returned as a data row.
			jDataSource.setUseFirstRowAsHeader( true );	
			
			// -----------------------------------------------------------------------------------
			//
			//                                データソース読み込みここまで
			//
			// -----------------------------------------------------------------------------------
								
			// data.csv is closed once the fill is done, whether it worked or not.
			JasperPrint jasperPrint;
			try {
				jasperPrint = JasperFillManager.fillReport(
					jasperReport, parameters, jDataSource);			
			} finally {
				// If both the fill and this close throw, the exception from close is the one that
				// reaches the catch below.
				reader.close();
			}
		  
			JasperExportManager.exportReportToPdfFile(jasperPrint, "BasicReport.pdf");
			JasperViewer.viewReport(jasperPrint);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
